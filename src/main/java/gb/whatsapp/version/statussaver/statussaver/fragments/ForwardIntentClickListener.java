package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Intent;
import android.view.View;

/**
 * Starts the held intent with request code 17. CountryNameClickListener and FlagClickListener share
 * this code, so results come back indistinguishable.
 */
public final class ForwardIntentClickListener implements View.OnClickListener {
    public final DirectChatFragment fragment;
    public final Intent intent;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivityForResult(intent, 17);
    }

    public ForwardIntentClickListener(DirectChatFragment directChatFragment, Intent intent) {
        this.fragment = directChatFragment;
        this.intent = intent;
    }
}
