/*
 * Animation listener that takes the fragment's notifications layout out of the screen when the
 * animation ends; start and repeat events are ignored.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;
import android.view.animation.Animation;

class HideNotificationsAnimationListener implements Animation.AnimationListener {
    public final WhatsappRecentVideosFragment fragment;
    public HideNotificationsAnimationListener(WhatsappRecentVideosFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the layout stops taking space after the animation.
        fragment.notificationsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
