/*
 * Stand-in for the crash SDK's device-info provider (renamed package "crashassembly"), which no
 * registry serves.
 */
package crashassembly;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoProvider {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /** Screen size and density, and the language. */
    public Map<String, Object> getExtraInfo() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Object> extra = new HashMap<>();
        extra.put("resolution", metrics.widthPixels + "x" + metrics.heightPixels);
        extra.put("density_dpi", metrics.densityDpi);
        extra.put("language", Locale.getDefault().getLanguage());
        return extra;
    }
}
