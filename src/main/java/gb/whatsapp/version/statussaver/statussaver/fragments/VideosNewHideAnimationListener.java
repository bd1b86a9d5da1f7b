/*
 * Listener for WhatsappRecentVideosFragmentNew's fade-out. Only the end callback does anything,
 * and GONE takes the layout out of measurement, so the views under it move up.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * This hides the notifications layout only when the animation ends, so the layout stays visible
 * while it fades out.
 */
class VideosNewHideAnimationListener implements Animation.AnimationListener {

    public final WhatsappRecentVideosFragmentNew fragment;

    public VideosNewHideAnimationListener(WhatsappRecentVideosFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.notificationsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
