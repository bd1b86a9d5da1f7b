/*
 * Hides the saved fragment's notifications images row once a bound animation finishes. The start
 * and repeat callbacks do nothing, so the row stays visible while the animation runs.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    public final WhatsappSavedFragment fragment;

    public HideAnimationListener(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // GONE rather than INVISIBLE, so the row also stops taking layout space.
        fragment.notificationsImagesLayout.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
