package td;

import android.view.View;

import gb.whatsapp.version.statussaver.statussaver.CountryActivity;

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
