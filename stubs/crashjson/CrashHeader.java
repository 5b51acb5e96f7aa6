/*
 * Stand-in for the crash SDK's record header (renamed package "crashjson"), which no registry
 * serves.
 */
package crashjson;

import android.content.Context;

import core.NetworkHelper;

import java.util.Map;

import json.JsonParams;

import org.json.JSONObject;

/** The header of a crash record: the app's package, the device, common params and extras. */
public final class CrashHeader {
    private final JsonParams params = new JsonParams();
    public final JSONObject json = params.json;

    public static CrashHeader create(Context context) {
        CrashHeader header = new CrashHeader();
        header.params.put("package", context.getPackageName());
        try {
            NetworkHelper.putDeviceInfo(header.json);
        } catch (Exception ignored) {
        }
        return header;
    }

    public void putCommonParams(Map<String, Object> map) {
        putExtra(map);
    }

    public void putExtra(Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
    }
}
