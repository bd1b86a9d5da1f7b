package stickers.ui;

import compat.CompatActivity;

public abstract class BaseStickerActivity extends CompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // The back press runs first, then navigation is reported as handled.
        onBackPressed();
        return true;
    }
}
