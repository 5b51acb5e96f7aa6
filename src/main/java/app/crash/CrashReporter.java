package app.crash;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import core.AppContext;
import core.NetworkHelper;
import util.CacheDirProvider;

public final class CrashReporter {

    public static volatile CrashReporter instance;
    public volatile Context context;

    /**
     * Created lazily without a lock. The context is read from AppContext once, on the first call.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            Context context = AppContext.context;
            CrashReporter crashReporter = new CrashReporter();
            crashReporter.context = context;
            instance = crashReporter;
        }
        return instance;
    }

    /**
     * Does nothing for a null or empty object. The log is saved to disk before the upload so it
     * survives a failed post, and any exception is swallowed, so the caller gets no signal either
     * way.
     */
    public final void uploadAnrLog(JSONObject jSONObject) {
        if (jSONObject != null && jSONObject.length() > 0) {
            try {
                AppContext.runtime.ensureInit();
                Context context = this.context;
                File file = new File(CacheDirProvider.getCrashDir(context), "CrashLogJava");
                // The nanosecond timestamp keeps names distinct between calls, e.g.
                // "anr_123456789.npth".
                String path = NetworkHelper.writeJsonFile(file, "anr_" + String.valueOf(System.nanoTime()) + ".npth", jSONObject);
                // This is added after saving, so the upload always carries it.
                jSONObject.put("upload_scene", "direct");
                // The saved copy is only needed while the upload has not succeeded.
                if (NetworkHelper.post("https://apmplus.volces.com/apm/collect/crash", jSONObject.toString(), true).code == 0 && !TextUtils.isEmpty(path)) {
                    File file2 = new File(path);
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }
}
