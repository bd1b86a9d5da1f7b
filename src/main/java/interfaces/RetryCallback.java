/*
 * A single method a tab implements, so other code can trigger that tab's permission request again.
 */
package interfaces;

/**
 * A status tab that can ask again for the storage permissions saving needs.
 */
public interface RetryCallback {
    void requestStoragePermission();
}
