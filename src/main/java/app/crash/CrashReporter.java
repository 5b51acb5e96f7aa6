/*
 * Uploads an ANR log given as JSON. A lazily created single instance keeps the application
 * context, writes the log to a file in the crash cache directory, posts it, and deletes the saved
 * file once the post returns code 0. Any Throwable along the way is swallowed, so callers never
 * see a failure.
 */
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
     * Creates the instance on the first call and captures AppContext.context at that moment; later
     * calls return the same object.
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

    public final void uploadAnrLog(JSONObject anrLog) {
        // A null or empty object is ignored, so nothing is written or sent.
        if (anrLog != null && anrLog.length() > 0) {
            try {
                AppContext.runtime.ensureInit();
                File file = new File(CacheDirProvider.getCrashDir(this.context), "CrashLogJava");
                // The file name carries System.nanoTime(), so logs written at different moments
                // get different names.
                String path = NetworkHelper.writeJsonFile(file, "anr_" + System.nanoTime() + ".npth", anrLog);
                // The scene field is added after the file is written, so the saved copy lacks it
                // while the posted body carries it.
                anrLog.put("upload_scene", "direct");
                // The saved copy is only needed while the upload has not succeeded.
                if (NetworkHelper.post("https://apmplus.volces.com/apm/collect/crash", anrLog.toString(), true).code == 0 && !TextUtils.isEmpty(path)) {
                    File saved = new File(path);
                    if (saved.exists()) {
                        saved.delete();
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }
}
