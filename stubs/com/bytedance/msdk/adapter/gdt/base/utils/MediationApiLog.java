/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

/** The adapter's log. */
public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
