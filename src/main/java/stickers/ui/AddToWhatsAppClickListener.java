/*
 * Handles a tap on a sticker pack's add control. Packs with fewer than three stickers get a dialog
 * explaining the minimum. Other packs are sent to WhatsApp through an enable-sticker-pack intent
 * that carries the pack id, the content provider authority and the pack name. The host activity is
 * reached through the adapter's listener, which is cast to
 * StickerPackListActivity.StickerPackListener, so the adapter must hold that listener type.
 */
package stickers.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.DismissClickListener;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackAdapter;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

public final class AddToWhatsAppClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerPack pack;

    public AddToWhatsAppClickListener(StickerPackAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        StickerPackListActivity.StickerPackListener listener = (StickerPackListActivity.StickerPackListener) this.adapter.listener;
        StickerPackListActivity hostActivity = listener.hostActivity;
        // A pack with two stickers, for example, takes this branch; a pack with three or more
        // skips the dialog.
        if (pack.stickers.size() < 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            AlertDialog alertDialog = builder
                    .setNegativeButton("Ok", new DismissClickListener(listener))
                    .create();
            alertDialog.setTitle("Invalid Action");
            alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            alertDialog.show();
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", pack.identifier);
        intent.putExtra("sticker_pack_authority", "gb.whatsapp.version.statussaver.stickercontentprovider");
        intent.putExtra("sticker_pack_name", pack.name);
        try {
            // The framework delivers the result to the host activity's onActivityResult with
            // request code 200.
            hostActivity.startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(hostActivity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
        }
    }
}
