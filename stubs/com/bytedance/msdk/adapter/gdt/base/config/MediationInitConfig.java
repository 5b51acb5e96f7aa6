/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

/** Init settings of the mediation SDK; holds the callback that receives init events. */
public class MediationInitConfig {
    private final Function<SparseArray<Object>, Object> mInitCallback;

    public MediationInitConfig(Function<SparseArray<Object>, Object> initCallback) {
        mInitCallback = initCallback;
    }

    public Function<SparseArray<Object>, Object> getInitCallback() {
        return mInitCallback;
    }
}
