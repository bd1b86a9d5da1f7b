/*
 * Callback interface that receives a selected Uri through onUriSelected.
 */
package app.emoji;

import android.net.Uri;

public interface UriCallback {
    public void onUriSelected(Uri uri);
}
