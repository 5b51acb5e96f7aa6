/*
 * Stand-in for the crash SDK's configuration (renamed package "crashcore"), which no registry
 * serves: the common params and the settings giving the device id.
 */
package crashcore;

import android.content.Context;
import android.content.pm.PackageInfo;

import core.AppContext;
import core.DeviceInfoSource;

import java.util.HashMap;
import java.util.Map;

public final class CrashConfig {
    public static final CommonParams commonParams = new CommonParams();

    public static DeviceInfoSource getSettings() {
        return AppContext.runtime.deviceInfo;
    }

    /** The app's version name and code, read from its package info. */
    public static final class CommonParams {
        public Map<String, Object> getMap() {
            Map<String, Object> map = new HashMap<>();
            Context context = AppContext.context;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                map.put("version_name", info.versionName);
                map.put("version_code", info.versionCode);
            } catch (Exception ignored) {
            }
            return map;
        }
    }
}
