/*
 * Watcher on CountryActivity's search field that acts only after each edit; the before-change and
 * on-change callbacks do nothing.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Filters the picker's list by the typed text and shows the clear button while there is text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final CountryActivity activity;
    public final AppCompatImageView clearButton;

    public SearchTextWatcher(CountryActivity activity, AppCompatImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is passed on every edit, so the list is filtered by the full
        // query rather than by the last keystroke.
        activity.countryAdapter.filter(s.toString());
        // A length of 0 hides the button with GONE, so it takes up no space. Any character, even a
        // single space, shows it.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
