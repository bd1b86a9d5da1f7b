/*
 * Click handler that fades out WhatsappRecentImagesFragment's notifications layout and refreshes
 * that fragment's permission view.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Attaches the fade listener before the fade starts. updatePermissionView runs immediately, while
 * the animation is still playing.
 */
public final class ImagesAnimateClickListener implements View.OnClickListener {
    public final WhatsappRecentImagesFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsappRecentImagesFragment whatsappRecentImagesFragment = this.fragment;
        // A fresh listener replaces any earlier one on the shared fadeOutAnimation, so only the
        // one attached by the latest click hides the layout.
        whatsappRecentImagesFragment.fadeOutAnimation.setAnimationListener(new ImagesHideAnimationListener(whatsappRecentImagesFragment));
        whatsappRecentImagesFragment.notificationsLayout.startAnimation(whatsappRecentImagesFragment.fadeOutAnimation);
        // Nothing here waits for onAnimationEnd; the view is hidden later by the listener, while
        // this update runs at once.
        whatsappRecentImagesFragment.updatePermissionView();
    }

    public ImagesAnimateClickListener(WhatsappRecentImagesFragment whatsappRecentImagesFragment) {
        this.fragment = whatsappRecentImagesFragment;
    }
}
