/*
 * A click handler whose only action is to dismiss the Dialog given to its constructor; on Android,
 * dismissing a dialog that is already closed has no effect.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with; holds no other state.
 */
public final class DismissSaveFolderGrantDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissSaveFolderGrantDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
