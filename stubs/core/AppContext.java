/*
 * Stand-in for the crash SDK's context holder (renamed package "core"), which no
 * registry serves.
 */
package core;

import android.content.Context;
import android.provider.Settings;

/** The app context the SDK was started with, and its runtime state. */
public final class AppContext {
    public static volatile Context context;
    public static final Runtime runtime = new Runtime();

    public static final class Runtime {
        /** Defaults to the device's ANDROID_ID. */
        public DeviceInfoSource deviceInfo = () ->
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        /** Throws while the SDK has no context. */
        public void ensureInit() {
            if (context == null) {
                throw new IllegalStateException("crash SDK not initialised");
            }
        }
    }
}
