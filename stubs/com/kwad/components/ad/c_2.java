/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package com.kwad.components.ad;

import android.util.SparseArray;

/** Payload helper: puts the event code under one key and its value under another. */
public final class c_2 {
    private c_2() {
    }

    public static void l(int code, SparseArray<Object> array, int codeKey, int valueKey, Object value) {
        array.put(codeKey, code);
        array.put(valueKey, value);
    }
}
