/*
 * Stand-in for the crash SDK's folder helper (renamed package "util"), which no
 * registry serves.
 */
package util;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class CacheDirProvider {
    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(writer));
        }
        return writer.toString();
    }

    /** The crash folder under the app's files. */
    public static File getCrashDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }
}
