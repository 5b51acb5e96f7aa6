/*
 * Stand-in for the WebSocket internals of another okhttp version, which no registry serves in that
 * form: only the members this project calls, done by okhttp 4.12's own classes.
 */
package utils;

import okhttp3.Response;
import okhttp3.internal.Util;

/** Closing without errors. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Response response) {
        Util.closeQuietly(response);
    }
}
