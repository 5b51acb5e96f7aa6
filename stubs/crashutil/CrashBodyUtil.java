/*
 * Stand-in for the crash SDK's record-body helper (renamed package "crashutil"), which no registry
 * serves.
 */
package crashutil;

import crashcore.CrashType;
import crashjson.CrashHeader;

import json.JsonParams;

public final class CrashBodyUtil {
    /** Gives the body the header's device id and a timestamp when it has none. */
    public static void complete(JsonParams params, CrashHeader header, CrashType crashType) {
        params.put("device_id", header.json.opt("device_id"));
        if (!params.json.has("timestamp")) {
            params.put("timestamp", System.currentTimeMillis());
        }
    }
}
