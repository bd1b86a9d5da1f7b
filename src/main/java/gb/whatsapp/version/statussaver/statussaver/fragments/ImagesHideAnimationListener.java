/*
 * Animation listener for WhatsappRecentImagesFragment's fade. Setting GONE at the end, rather than
 * INVISIBLE, lets the views below move into the space the layout leaves.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the notifications layout once the fade ends; the start and repeat events do nothing.
 */
class ImagesHideAnimationListener implements Animation.AnimationListener {
    public final WhatsappRecentImagesFragment fragment;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public ImagesHideAnimationListener(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.notificationsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
