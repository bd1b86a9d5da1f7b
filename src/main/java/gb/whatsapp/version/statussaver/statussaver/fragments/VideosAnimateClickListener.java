package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

public final class VideosAnimateClickListener implements View.OnClickListener {
   public final WhatsappRecentVideosFragment fragment;

   public VideosAnimateClickListener(WhatsappRecentVideosFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The listener is set before starting, so it sees this run. The recheck runs at once,
      // not after the animation.
      fragment.fadeout.setAnimationListener(new HideNotificationsAnimationListener(fragment));
      fragment.notificationsLayout.startAnimation(fragment.fadeout);
      fragment.updatePermissionState();
   }
}
