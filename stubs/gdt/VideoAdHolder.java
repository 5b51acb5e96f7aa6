/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package gdt;

import android.util.SparseArray;

import com.kwad.components.ad.c_2;

import java.util.function.Function;

/** A video ad whose callback receives its events. */
public final class VideoAdHolder {
    public Function<SparseArray<Object>, Object> callback;

    /** Sends a click (60004) to the callback, if any. */
    public void notifyClick() {
        if (callback != null) {
            SparseArray<Object> payload = new SparseArray<>();
            c_2.l(60004, payload, -99999987, -99999985, Void.class);
            callback.apply(payload);
        }
    }
}
