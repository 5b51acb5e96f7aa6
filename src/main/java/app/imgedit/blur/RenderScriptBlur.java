/*
 * Implements BlurEngine with a RenderScript blur script, and also builds crash-report parameters;
 * both roles use the untyped fields context, input, output and primary. prepare creates the
 * RenderScript context and U8_4 blur script on first use, then allocates input and output buffers
 * sized to the given bitmap. blur pushes pixels through those buffers, and release destroys them
 * all, so the next prepare starts over. init sets up one shared instance whose fields instead hold
 * an application Context, a device-info provider, battery state and a per-crash-type cache, which
 * assemble reads to fill JSON parameters. The type branches in each method run the same steps
 * apart from which static debug flag prepare caches.
 */
package app.imgedit.blur;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import battery.BatteryState;

import com.bytedance.sdk.component.utils.pl;

import crashassembly.BatteryReceiver;
import crashassembly.CrashAssembly;
import crashassembly.DeviceInfoProvider;
import crashcore.CrashConfig;
import crashcore.CrashType;
import core.NetworkHelper;
import crashjson.CrashHeader;
import json.JsonParams;
import crashutil.CrashBodyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenderScriptBlur implements BlurEngine {
    /**
     * Written last in init, after every field is set, and volatile so readers on other threads see
     * those fields.
     */
    public static volatile RenderScriptBlur instance = null;
    /**
     * Cached debuggable flags, one per prepare branch: firstDebuggable for type 0,
     * secondDebuggable for type 1, otherDebuggable for any other type; each stays null until a
     * RenderScript creation failure reads the app's flags.
     */
    public static Boolean firstDebuggable = null;
    public static Boolean otherDebuggable = null;
    public static Boolean secondDebuggable = null;
    /**
     * The RenderScript context when blurring, or the application Context on the init instance;
     * prepare treats null as not yet created.
     */
    public Object context;
    /**
     * The input Allocation sized from the last prepared bitmap, or the DeviceInfoProvider on the
     * init instance.
     */
    public Object input;
    /**
     * The output Allocation with the input's type, or the BatteryState on the init instance.
     */
    public Object output;
    /**
     * The ScriptIntrinsicBlur when blurring, or the CrashType-to-CrashAssembly cache on the init
     * instance.
     */
    public Object primary;
    /**
     * Selects the switch branch in prepare, blur and release; init passes 3, which lands in the
     * default branch.
     */
    public final int type;

    public RenderScriptBlur(int type) {
        this.type = type;
    }

    /**
     * Builds the shared instance only when none exists; later calls change nothing.
     */
    public static void init(Context ctx) {
        if (instance == null) {
            RenderScriptBlur renderScriptBlur = new RenderScriptBlur(3);
            renderScriptBlur.primary = new HashMap();
            renderScriptBlur.context = ctx;
            renderScriptBlur.input = new DeviceInfoProvider(ctx);
            BatteryState batteryState = new BatteryState();
            try {
                // Registers for the battery-changed broadcast with a receiver holding
                // batteryState; any Throwable is dropped and init still publishes the instance.
                ctx.registerReceiver(new BatteryReceiver(batteryState), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable ignored) {
            }
            renderScriptBlur.output = batteryState;
            instance = renderScriptBlur;
        }
    }

    /**
     * Returns params filled for crashType, building and caching one CrashAssembly per type on
     * first request. Only JAVA, ANR and CUSTOM_JAVA get an assembly; for any other type params
     * comes back unchanged. It reads primary as the HashMap cache, so it is meant for the init
     * instance.
     */
    public JsonParams assemble(CrashType crashType, JsonParams params) {
        HashMap assemblies = (HashMap) this.primary;
        CrashAssembly assembly = (CrashAssembly) assemblies.get(crashType);
        if (assembly == null) {
            BatteryState batteryState = (BatteryState) this.output;
            DeviceInfoProvider infoProvider = (DeviceInfoProvider) this.input;
            Context appContext = (Context) this.context;
            switch (crashType) {
                // Each supported type gets its own constructor tag 0, 1 or 2; the switch below
                // branches on assembly.kind, with cases 0, 1 and a default.
                case JAVA:
                    assembly = new CrashAssembly(CrashType.JAVA, appContext, infoProvider, batteryState, 0);
                    break;
                case ANR:
                    assembly = new CrashAssembly(CrashType.ANR, appContext, infoProvider, batteryState, 1);
                    break;
                case CUSTOM_JAVA:
                    assembly = new CrashAssembly(CrashType.CUSTOM_JAVA, appContext, infoProvider, batteryState, 2);
                    break;
                default:
                    break;
            }
            // Nothing is cached for unsupported types, so they repeat the lookup on every call and
            // still get no assembly.
            if (assembly != null) {
                assemblies.put(crashType, assembly);
            }
        }
        if (assembly != null) {
            switch (assembly.kind) {
                // Base fields, fixed app_count and magic_tag, version fields copied from the
                // common params, the header, then CrashBodyUtil.complete.
                case 0: {
                    assembly.fillBase(params);
                    params.put("app_count", 1);
                    params.put("magic_tag", "ss_app_log");
                    Map map = CrashConfig.commonParams.getMap();
                    // Version keys are remapped: the common app_version becomes crash_version, and
                    // version_name becomes app_version in params.
                    if (map.containsKey("app_version")) {
                        params.put("crash_version", map.get("app_version"));
                    }
                    if (map.containsKey("version_name")) {
                        params.put("app_version", map.get("version_name"));
                    }
                    if (map.containsKey("version_code")) {
                        // Codes are stored as int when they parse; otherwise the raw value is
                        // kept. E.g. "120" stores 120, while "1.2.0" throws NumberFormatException
                        // and the original object is stored, as is a null value, whose toString
                        // throws.
                        try {
                            params.put("crash_version_code", Integer.parseInt(map.get("version_code").toString()));
                        } catch (Exception e) {
                            params.put("crash_version_code", map.get("version_code"));
                        }
                    }
                    if (map.containsKey("update_version_code")) {
                        try {
                            params.put("crash_update_version_code",
                                    Integer.parseInt(map.get("update_version_code").toString()));
                        } catch (Exception e) {
                            params.put("crash_update_version_code", map.get("update_version_code"));
                        }
                    }
                    // The header carries the common params plus device_id; a JSONException on
                    // device_id is caught so the rest of the header is still attached.
                    CrashHeader header = CrashHeader.create(assembly.context);
                    header.putCommonParams(CrashConfig.commonParams.getMap());
                    String deviceId = CrashConfig.getSettings().getDeviceId();
                    JSONObject json = header.json;
                    try {
                        json.put("device_id", deviceId);
                    } catch (JSONException e) {
                        pl.xj(e);
                    }
                    header.putExtra(assembly.infoProvider.getExtraInfo());
                    params.put("header", header.json);
                    CrashBodyUtil.complete(params, header, assembly.crashType);
                    break;
                }
                // Same header as above but no version fields, plus the current process name, then
                // complete.
                case 1: {
                    assembly.fillBase(params);
                    CrashHeader header = CrashHeader.create(assembly.context);
                    header.putCommonParams(CrashConfig.commonParams.getMap());
                    String deviceId = CrashConfig.getSettings().getDeviceId();
                    JSONObject json = header.json;
                    try {
                        json.put("device_id", deviceId);
                    } catch (JSONException e) {
                        pl.xj(e);
                    }
                    header.putExtra(assembly.infoProvider.getExtraInfo());
                    params.put("header", header.json);
                    params.put("process_name", NetworkHelper.getProcessName());
                    CrashBodyUtil.complete(params, header, assembly.crashType);
                    break;
                }
                // Any other kind gets only the base fields and header, with no
                // CrashBodyUtil.complete call.
                default: {
                    assembly.fillBase(params);
                    CrashHeader header = CrashHeader.create(assembly.context);
                    header.putCommonParams(CrashConfig.commonParams.getMap());
                    String deviceId = CrashConfig.getSettings().getDeviceId();
                    JSONObject json = header.json;
                    try {
                        json.put("device_id", deviceId);
                    } catch (JSONException e) {
                        pl.xj(e);
                    }
                    header.putExtra(assembly.infoProvider.getExtraInfo());
                    params.put("header", header.json);
                    break;
                }
            }
        }
        return params;
    }

    /**
     * Readies the engine for inputBitmap's size and blurRadius and returns true, or false when
     * RenderScript cannot be created in a non-debuggable app. The context and script are made once
     * and kept, but the allocations are created anew on each call; the pre-draw listener calls it
     * only when its bitmap size changes. The script keeps the radius of the latest call, which the
     * listener caps at 25, the largest ScriptIntrinsicBlur allows.
     */
    @Override
    public final boolean prepare(Context context, Bitmap inputBitmap, float blurRadius) {
        switch (type) {
            case 0:
            if (this.context == null) {
                boolean debuggable = true;
            try {
                this.context = RenderScript.create(context);
                            // U8_4 is four 8-bit channels per pixel, matching the ARGB_8888
                            // bitmaps the pre-draw listener allocates.
                            this.primary = ScriptIntrinsicBlur.create((RenderScript) this.context, Element.U8_4((RenderScript) this.context));
            } catch (RSRuntimeException e) {
            // Debuggable apps rethrow; others release
            // everything and return false, so the next call retries creation.
            if (firstDebuggable == null && context != null) {
                // The flag is read from ApplicationInfo once and kept in a static shared by every
                // instance using this branch.
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            firstDebuggable = debuggable;
            }
            if (firstDebuggable.equals(Boolean.TRUE)) {
            throw e;
            }
            release();
            return false;
            }
            }
            ((ScriptIntrinsicBlur) this.primary).setRadius(blurRadius);
            // Pixels are not shared with the bitmap, so blur must copy
            // them in each time.
            this.input = Allocation.createFromBitmap((RenderScript) this.context, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output copies the input's type, so both carry the bitmap's width, height and
            // element, and blur's output bitmap must be that same size.
            this.output = Allocation.createTyped((RenderScript) this.context, ((Allocation) this.input).getType());
            // True only after both allocations exist, which blur relies on.
            return true;
            // Identical to type 0 except that the cached flag is secondDebuggable.
            case 1:
            if (this.context == null) {
                boolean debuggable = true;
            try {
                this.context = RenderScript.create(context);
                            this.primary = ScriptIntrinsicBlur.create((RenderScript) this.context, Element.U8_4((RenderScript) this.context));
            } catch (RSRuntimeException e) {
            if (secondDebuggable == null && context != null) {
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            secondDebuggable = debuggable;
            }
            if (secondDebuggable.equals(Boolean.TRUE)) {
            throw e;
            }
            release();
            return false;
            }
            }
            ((ScriptIntrinsicBlur) this.primary).setRadius(blurRadius);
            this.input = Allocation.createFromBitmap((RenderScript) this.context, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            this.output = Allocation.createTyped((RenderScript) this.context, ((Allocation) this.input).getType());
            return true;
            // Every other type value uses otherDebuggable; the steps are otherwise identical.
            default:
            if (this.context == null) {
                boolean debuggable = true;
            try {
                this.context = RenderScript.create(context);
                            this.primary = ScriptIntrinsicBlur.create((RenderScript) this.context, Element.U8_4((RenderScript) this.context));
            } catch (RSRuntimeException e) {
            if (otherDebuggable == null && context != null) {
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            otherDebuggable = debuggable;
            }
            if (otherDebuggable.equals(Boolean.TRUE)) {
            throw e;
            }
            release();
            return false;
            }
            }
            ((ScriptIntrinsicBlur) this.primary).setRadius(blurRadius);
            this.input = Allocation.createFromBitmap((RenderScript) this.context, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            this.output = Allocation.createTyped((RenderScript) this.context, ((Allocation) this.input).getType());
            return true;
        }
    }

    /**
     * Runs one blur pass on the buffers from prepare: copies inputBitmap into the input
     * allocation, runs the script into the output allocation and copies that into outputBitmap. It
     * requires a successful prepare first, and both bitmaps must have the prepared size.
     */
    @Override
    public final void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
        switch (type) {
            case 0:
            ((Allocation) this.input).copyFrom(inputBitmap);
            ((ScriptIntrinsicBlur) this.primary).setInput((Allocation) this.input);
            ((ScriptIntrinsicBlur) this.primary).forEach((Allocation) this.output);
            ((Allocation) this.output).copyTo(outputBitmap);
            return;
            case 1:
            ((Allocation) this.input).copyFrom(inputBitmap);
            ((ScriptIntrinsicBlur) this.primary).setInput((Allocation) this.input);
            ((ScriptIntrinsicBlur) this.primary).forEach((Allocation) this.output);
            ((Allocation) this.output).copyTo(outputBitmap);
            return;
            default:
            ((Allocation) this.input).copyFrom(inputBitmap);
            ((ScriptIntrinsicBlur) this.primary).setInput((Allocation) this.input);
            ((ScriptIntrinsicBlur) this.primary).forEach((Allocation) this.output);
            ((Allocation) this.output).copyTo(outputBitmap);
            return;
        }
    }

    /**
     * Destroys the allocations, then the script, then the RenderScript context that owns them,
     * nulling each field so a second call does nothing and the next prepare rebuilds from scratch.
     * prepare also calls it after a failed creation, when only some fields may be set; the null
     * checks skip the missing ones.
     */
    @Override
    public final void release() {
        switch (type) {
            case 0:
            if (this.input != null) {
                ((Allocation) this.input).destroy();
            this.input = null;
            }
            if (this.output != null) {
                ((Allocation) this.output).destroy();
            this.output = null;
            }
            if (this.primary != null) {
                ((ScriptIntrinsicBlur) this.primary).destroy();
            this.primary = null;
            }
            if (this.context != null) {
                ((RenderScript) this.context).destroy();
            this.context = null;
            }
            return;
            // The branches are identical; type matters only to prepare's debug-flag cache.
            case 1:
            if (this.input != null) {
                ((Allocation) this.input).destroy();
            this.input = null;
            }
            if (this.output != null) {
                ((Allocation) this.output).destroy();
            this.output = null;
            }
            if (this.primary != null) {
                ((ScriptIntrinsicBlur) this.primary).destroy();
            this.primary = null;
            }
            if (this.context != null) {
                ((RenderScript) this.context).destroy();
            this.context = null;
            }
            return;
            default:
            if (this.input != null) {
                ((Allocation) this.input).destroy();
            this.input = null;
            }
            if (this.output != null) {
                ((Allocation) this.output).destroy();
            this.output = null;
            }
            if (this.primary != null) {
                ((ScriptIntrinsicBlur) this.primary).destroy();
            this.primary = null;
            }
            if (this.context != null) {
                ((RenderScript) this.context).destroy();
            this.context = null;
            }
            return;
        }
    }
}
