/*
 * Stand-in for the crash SDK's per-type record assembly (renamed package "crashassembly"), which
 * no registry serves; RenderScriptBlur.assemble picks what it adds by kind.
 */
package crashassembly;

import android.content.Context;

import battery.BatteryState;
import crashcore.CrashType;
import json.JsonParams;

public final class CrashAssembly {
    public final CrashType crashType;
    public final Context context;
    public final DeviceInfoProvider infoProvider;
    public final BatteryState batteryState;
    /** 0 = JAVA, 1 = ANR, 2 = CUSTOM_JAVA. */
    public final int kind;

    public CrashAssembly(CrashType crashType, Context context, DeviceInfoProvider infoProvider, BatteryState batteryState, int kind) {
        this.crashType = crashType;
        this.context = context;
        this.infoProvider = infoProvider;
        this.batteryState = batteryState;
        this.kind = kind;
    }

    /** Adds the crash type and the battery reading. */
    public void fillBase(JsonParams params) {
        params.put("crash_type", crashType.name());
        params.put("battery", batteryState.level);
        params.put("is_charging", batteryState.charging);
    }
}
