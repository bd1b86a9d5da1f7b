package dialog;

import android.content.Context;

import java.util.List;

import app.stickers.ShareIntentAdapter;
import app.stickers.ShareListener;

/**
 * Bundles what a share-target click needs: the dialog, the target list, the context, the label and
 * the listener. All fields are set once.
 */
public class ShareParams implements ShareIntentAdapter.IntentClickListener {
    public final ShareDialog owner;
    public final List intents;
    public final Context context;
    public final String label;
    public final ShareListener listener;

    public ShareParams(ShareDialog owner, List intents, Context context, String label, ShareListener listener) {
        this.owner = owner;
        this.intents = intents;
        this.context = context;
        this.label = label;
        this.listener = listener;
    }

}
