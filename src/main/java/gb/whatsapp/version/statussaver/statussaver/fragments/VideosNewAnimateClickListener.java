/*
 * Click handler for WhatsappRecentVideosFragmentNew's notification banner. It fades the
 * notifications layout out with the shared fadeOutAnimation and runs the permission check again.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Attaches a new fade listener before starting the fade, so the listener is in place when it ends.
 * Permission state refreshes at once, not after the fade.
 */
public final class VideosNewAnimateClickListener implements View.OnClickListener {
    public final WhatsappRecentVideosFragmentNew fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsappRecentVideosFragmentNew whatsappRecentVideosFragmentNew = this.fragment;
        // An animation holds only one listener, so each click replaces the previous one; the new
        // listener points at the same fragment.
        whatsappRecentVideosFragmentNew.fadeOutAnimation.setAnimationListener(new VideosNewHideAnimationListener(whatsappRecentVideosFragmentNew));
        whatsappRecentVideosFragmentNew.notificationsLayout.startAnimation(whatsappRecentVideosFragmentNew.fadeOutAnimation);
        whatsappRecentVideosFragmentNew.refreshPermissionState();
    }

    public VideosNewAnimateClickListener(WhatsappRecentVideosFragmentNew whatsappRecentVideosFragmentNew) {
        this.fragment = whatsappRecentVideosFragmentNew;
    }
}
