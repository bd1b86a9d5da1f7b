package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * This hides the notifications layout only when the animation ends, so the layout stays visible
 * while it fades out.
 */
class WhatsappRecentVideosFragmentNew$11 implements Animation.AnimationListener {

    public final WhatsappRecentVideosFragmentNew fragment;

    public WhatsappRecentVideosFragmentNew$11(WhatsappRecentVideosFragmentNew fragment) {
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
