package app.emoji;

import android.net.Uri;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface PickResultCallback {
    /**
     * Callback with a uri in return
     * @param uri the uri
     */
    void onUriSelected(Uri uri);
}
