/*
 * Dialog button handler that dismisses the dialog whichever button was clicked; it holds a
 * StickerPackListener, through which the list activity can be reached.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.content.DialogInterface;

/** Closes the pack list's "Invalid Action" dialog. */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final StickerPackListActivity.StickerPackListener listener;

    public DismissClickListener(StickerPackListActivity.StickerPackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
