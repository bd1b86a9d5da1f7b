/*
 * A reusable click handler for one Dialog. Each click calls dismiss on it, and the listener keeps
 * the dialog reference for as long as the listener exists.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was made for.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
