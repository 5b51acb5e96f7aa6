/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** A native ad load; its load callback receives the loaded ad or the failure. */
public final class NativeListHolder {
    public Function<SparseArray<Object>, Object> loadCallback;

    /** Sends the failure (60001, error under 50006) to the load callback, if any. */
    public static void notifyNoAd(NativeListHolder holder, AdError adError) {
        if (holder.loadCallback != null) {
            SparseArray<Object> payload = new SparseArray<>();
            payload.put(-99999987, 60001);
            payload.put(-99999985, null);
            payload.put(50006, new AdErrorWrapper(adError));
            holder.loadCallback.apply(payload);
        }
    }
}
