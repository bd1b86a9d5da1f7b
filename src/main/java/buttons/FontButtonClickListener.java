/*
 * Click handler shared by FontsActivity's font buttons that keeps one of them selected at a time.
 */
package buttons;

import android.view.View;

import gb.whatsapp.version.statussaver.fonts.FontsActivity;

/**
 * Makes the tapped font button the selected, active one, so the input filter converts what is
 * typed from then on into its style; the other buttons are switched off.
 */
public final class FontButtonClickListener implements View.OnClickListener {
    public final FontsActivity activity;

    public FontButtonClickListener(FontsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clears every button first, so a tapped button that is among fontButtons ends up as the
        // only active and selected one.
        for (FontButton button : activity.fontButtons) {
            button.active = false;
            button.setSelected(false);
        }
        // The listener must be set only on FontButtons; any other view throws ClassCastException
        // here.
        FontButton tapped = (FontButton) view;
        tapped.active = true;
        tapped.setSelected(true);
        activity.selectedButton = tapped;
    }
}
