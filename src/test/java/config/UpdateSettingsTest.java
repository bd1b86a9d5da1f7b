/*
 * Checks that UpdateSettings reports the asset-only flag as false until its flags map holds true
 * under that key, and true once it does.
 */
package config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateSettingsTest {

    // a stored setting is read back; an absent one defaults to false
    @Test
    public void storedSettingIsKeptAndAbsentOneIsFalse() {
        UpdateSettings settings = new UpdateSettings();
        assertFalse(settings.isAssetOnlyUpdates());
        settings.flags.put("assetOnlyUpdates", true);
        assertTrue(settings.isAssetOnlyUpdates());
    }
}
