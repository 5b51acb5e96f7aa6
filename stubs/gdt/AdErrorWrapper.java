/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package gdt;

import com.qq.e.comm.util.AdError;

/** Wraps an SDK error for a payload. */
public final class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
