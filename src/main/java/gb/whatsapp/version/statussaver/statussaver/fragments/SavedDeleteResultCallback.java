/*
 * Receives the result of a delete request launched from the saved fragment and shows a short
 * "deleted" toast only on RESULT_OK; a cancel or any other result code does nothing.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SavedDeleteResultCallback implements ActivityResultCallback {
   public final WhatsappSavedFragment fragment;

   public SavedDeleteResultCallback(WhatsappSavedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      ActivityResult activityResult = (ActivityResult) result;
      if (activityResult.getResultCode() == Activity.RESULT_OK) {
         Toast.makeText(fragment.getActivity(), "deleted", Toast.LENGTH_SHORT).show();
      }
   }
}
