/*
 * Focus listener for CountryActivity's search field. Only a loss of focus does anything: the input
 * method manager is asked to hide the keyboard tied to the field's window token, with no flags.
 * Gaining focus is left to the system's default behaviour.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard when the picker's search field loses focus.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final CountryActivity activity;

    public SearchFocusListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
