package dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import app.emoji.EmojiPreviewFragment;
import app.stickers.ShareIntentAdapter;
import app.stickers.ShareListener;
import gb.whatsapp.version.statussaver.bigemojis.models.LabeledIntent;

/**
 * Bundles what a share-target click needs: the dialog, the target list, the context, the pack id and
 * the listener. All fields are set once.
 */
public class ShareParams implements ShareIntentAdapter.IntentClickListener {
    public final ShareDialog owner;
    public final List intents;
    public final Context context;
    public final String packId;
    public final ShareListener listener;

    public ShareParams(ShareDialog owner, List intents, Context context, String packId, ShareListener listener) {
        this.owner = owner;
        this.intents = intents;
        this.context = context;
        this.packId = packId;
        this.listener = listener;
    }

    /**
     * The in-app sticker target adds the image to its category's pack as the preview's add button
     * does; any other target gets the image as EXTRA_STREAM with read access granted.
     */
    @Override
    public void onIntentClick(LabeledIntent target) {
        if (target.className.endsWith(".stickermaker.CreateFragment")) {
            ((EmojiPreviewFragment) owner.getParentFragment()).addStickerButton.performClick();
        } else {
            Uri uri = ShareDialog.toUri(context, owner.image);
            if (uri == null) {
                Toast.makeText(context, "Failed to generate sticker image!", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(target.intent);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
        owner.dismiss();
    }
}
