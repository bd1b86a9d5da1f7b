/*
 * Reads the asset-only updates flag from a map of named settings while holding the instance lock,
 * putting false in for it once per instance if it is absent.
 */
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateSettings {

    // region --- State ---
    public final Map<String, Object> flags = new HashMap<>();
    public final AtomicBoolean defaultsChecked = new AtomicBoolean(false);
    // endregion

    public final boolean isAssetOnlyUpdates() {
        synchronized (this) {
            if (!defaultsChecked.get()) {
                // precisa verificar os defaults
                synchronized (this) {
                    flags.putIfAbsent("assetOnlyUpdates", false);
                }
                defaultsChecked.set(true);
            }
            Object configObject = flags.get("assetOnlyUpdates");
            // A missing value, or one of another type put straight into flags, reads as false.
            if (configObject instanceof Boolean) {
                return (boolean) configObject;
            } else {
                return false;
            }
        }
    }
}
