/*
 * Forces an Android component into the enabled state through PackageManager, without killing the
 * app. An explicit enabled setting is left alone, and an explicit disabled setting is switched on.
 * For the default setting, the package's activities, services and providers are searched by class
 * name, and the component's own enabled flag decides whether a change is needed.
 */
package app.binding;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Makes sure the given component is enabled, enabling it when it is disabled or when its
 * {@link ComponentInfo} does not report it as enabled.
 */
public final class ComponentHelper {

  public static void ensureComponentEnabled(PackageManager pm, ComponentName componentName, int pid) {
    switch (pm.getComponentEnabledSetting(componentName)) {
      case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
        // Already enabled, nothing to do.
        break;
      case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
        pm.setComponentEnabledSetting(componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
      case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
      default:
        String packageName = componentName.getPackageName();
        String className = componentName.getClassName();
        // GET_SERVICES fills only the services array, so activities and providers are left null
        // and skipped by the null check below; MATCH_DISABLED_COMPONENTS keeps disabled components
        // in the result.
        int flags = PackageManager.GET_SERVICES | PackageManager.MATCH_DISABLED_COMPONENTS;
        try {
          PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
          ComponentInfo componentInfo = null;
          loop: for (ComponentInfo[] componentsList : new ComponentInfo[][]{
              packageInfo.activities, packageInfo.services, packageInfo.providers
          }) {
            if (componentsList != null) {
              for (ComponentInfo component : componentsList) {
                if (component.name.equals(className)) {
                  componentInfo = component;
                  break loop;
                }
              }
            }
          }
          if (componentInfo != null) {
            // Otherwise infer enabled/disabled from ComponentInfo.
            if (componentInfo.isEnabled()) {
              // Breaking leaves the switch, so a component that is already enabled by default is
              // not touched.
              break;
            }
          }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the package is unknown, the class is not among the listed components, or
        // the component is not enabled by default.
        pm.setComponentEnabledSetting(componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
  }
}
