/*
 * Click handler for CountryActivity's clear button. Setting the text to an empty string counts as
 * a text change, so any watcher on the field runs again.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

/**
 * Empties the picker's search field, which brings back the whole list.
 */
public final class ClearSearchListener implements View.OnClickListener {
    public final CountryActivity activity;

    public ClearSearchListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
