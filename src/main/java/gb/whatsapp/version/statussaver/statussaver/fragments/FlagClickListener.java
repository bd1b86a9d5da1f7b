/*
 * Click handler for DirectChatFragment's flag. It launches the stored intent from the fragment, so
 * the chosen result is delivered back to that fragment rather than to its activity.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Intent;
import android.view.View;

/**
 * Third copy of the forwarding listener. Results return under request code 17, like the other two.
 */
public final class FlagClickListener implements View.OnClickListener {
    public final DirectChatFragment fragment;
    public final Intent intent;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivityForResult(intent, 17);
    }

    public FlagClickListener(DirectChatFragment directChatFragment, Intent intent) {
        this.fragment = directChatFragment;
        this.intent = intent;
    }
}
