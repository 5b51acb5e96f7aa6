/*
 * Checks which fields RenderScriptBlur.assemble adds for each crash type after init, starting from
 * params that hold only data. setUp fixes the device id at dev-7, rebuilds the singleton and sends
 * a sticky battery broadcast. It then idles the main looper so the broadcast is delivered before
 * any test runs.
 */
package app.imgedit.blur;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import core.AppContext;

import crashcore.CrashType;

import json.JsonParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** init + assemble: what each crash type adds. */
@RunWith(RobolectricTestRunner.class)
public class RenderScriptBlurTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        AppContext.runtime.deviceInfo = () -> "dev-7";
        RenderScriptBlur.instance = null;
        RenderScriptBlur.init(app);
        // Level 30 of scale 60 gives the receiver a battery reading to include.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        ShadowLooper.idleMainLooper();
    }

    private JSONObject assemble(CrashType type) {
        JsonParams params = new JsonParams();
        params.put("data", "trace");
        return RenderScriptBlur.instance.assemble(type, params).json;
    }

    @Test
    public void eachTypeAddsItsParts() throws Exception {
        JSONObject java = assemble(CrashType.JAVA);
        assertEquals("trace", java.getString("data"));
        assertEquals(1, java.getInt("app_count"));
        assertEquals("ss_app_log", java.getString("magic_tag"));
        assertTrue(java.get("crash_version_code") instanceof Integer);
        assertTrue(java.has("battery"));
        JSONObject header = java.getJSONObject("header");
        assertEquals("dev-7", header.getString("device_id"));
        assertEquals("flc.ast", header.getString("package"));
        assertTrue(header.has("version_code"));
        assertEquals("dev-7", java.getString("device_id"));
        // A Java crash gets the count, tag, version code, battery, header and device id, but no
        // process name.
        assertFalse(java.has("process_name"));

        // An ANR gets the process name and the header, without the Java crash fields.
        JSONObject anr = assemble(CrashType.ANR);
        assertEquals("flc.ast", anr.getString("process_name"));
        assertEquals("dev-7", anr.getJSONObject("header").getString("device_id"));
        assertFalse(anr.has("app_count"));

        // A custom Java crash keeps only the header and its type name.
        JSONObject custom = assemble(CrashType.CUSTOM_JAVA);
        assertTrue(custom.has("header"));
        assertEquals("CUSTOM_JAVA", custom.getString("crash_type"));
        assertFalse(custom.has("process_name") || custom.has("app_count") || custom.has("device_id"));
    }
}
