/*
 * On any click, dismisses the one dialog handed to the constructor; the clicked view argument
 * plays no part at all.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissDialogListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
