/*
 * Click handler for DirectChatFragment's country name. The intent is started through the fragment,
 * so the result comes back to that fragment, where code 17 tells it apart from other requests.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Intent;
import android.view.View;

/**
 * Same as ForwardIntentClickListener: it starts the held intent for a result under the shared
 * request code 17.
 */
public final class CountryNameClickListener implements View.OnClickListener {
    public final DirectChatFragment fragment;
    public final Intent intent;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivityForResult(intent, 17);
    }

    public CountryNameClickListener(DirectChatFragment directChatFragment, Intent intent) {
        this.fragment = directChatFragment;
        this.intent = intent;
    }
}
