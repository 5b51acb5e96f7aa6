/*
 * Stand-in for the crash SDK's exception logger (com.bytedance.sdk.component.utils.pl), which no
 * registry serves.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class pl {
    public static void xj(Throwable throwable) {
        Log.w("CrashSDK", throwable);
    }
}
