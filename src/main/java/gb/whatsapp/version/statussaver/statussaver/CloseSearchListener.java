/*
 * Close button handler for CountryActivity's search bar. It goes through onBackPressed, so any
 * back handling the activity defines also runs.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

/**
 * Leaves the picker as the back key does, without a result, so the chat screen keeps its country.
 */
public final class CloseSearchListener implements View.OnClickListener {
    public final CountryActivity activity;

    public CloseSearchListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
