/*
 * Decides once, at construction, whether data collection starts enabled. It checks a flag stored
 * in per-key SharedPreferences, then the same key in the app's manifest meta-data, and otherwise
 * defaults to true. The result is kept in the mutable dataCollectionEnabled field.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.events.EventPublisher;

public class DataCollectionConfig {
  public final Context context;
  public final SharedPreferences preferences;
  public final EventPublisher publisher;
  public boolean dataCollectionEnabled;

  public DataCollectionConfig(Context context, String persistenceKey, EventPublisher publisher) {
    // Device-protected storage keeps these preferences readable before the user first unlocks the
    // device.
    this.context = ContextCompat.createDeviceProtectedStorageContext(context);
    this.preferences =
        this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.publisher = publisher;
    dataCollectionEnabled = isDataCollectionDefaultEnabled();
  }

  private boolean isDataCollectionDefaultEnabled() {
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      // The stored value wins over manifest meta-data; the true fallback is never used because the
      // key was checked above.
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        if (applicationInfo != null && applicationInfo.metaData != null) {
          if (applicationInfo
              .metaData
              .containsKey("firebase_data_collection_default_enabled")) {
            return applicationInfo
                .metaData
                .getBoolean("firebase_data_collection_default_enabled");
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    // Reached with no stored value, no manifest key, or a failed package lookup.
    return true;
  }
}
