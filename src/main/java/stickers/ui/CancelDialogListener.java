/*
 * Dialog button handler that only cancels the dialog it was clicked in; it does not keep the
 * activity passed to its constructor.
 */
package stickers.ui;

import android.content.DialogInterface;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

  public CancelDialogListener(StickerPackListActivity hostActivity) {
   
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
