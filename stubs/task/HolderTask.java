/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package task;

import gdt.NativeAdHolder;

/** The task a native ad holder gets when it is made. */
public final class HolderTask {
    public HolderTask(NativeAdHolder holder, int kind) {
    }
}
