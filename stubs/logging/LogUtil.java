/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package logging;

import android.util.Log;

/** The adapter's log of a message and a value. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String msg, Object value) {
        Log.i("TMe", msg + value);
    }
}
