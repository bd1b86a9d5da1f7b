package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Starts the button animation and handles the click in the same call.
 */
public final class SavedAnimateClickListener implements View.OnClickListener {
   public final WhatsappSavedFragment fragment;

   public SavedAnimateClickListener(WhatsappSavedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The listener is set before starting, so it hears this run. loadSavedFiles does not wait
      // for the animation to end.
      fragment.fadeOutAnimation.setAnimationListener(new HideAnimationListener(fragment));
      fragment.notificationsImagesLayout.startAnimation(fragment.fadeOutAnimation);
      fragment.loadSavedFiles();
   }
}
