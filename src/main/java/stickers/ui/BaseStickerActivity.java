/*
 * Makes the toolbar's up arrow behave like the back button.
 */
package stickers.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseStickerActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
