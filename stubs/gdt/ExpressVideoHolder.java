/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** An ad slot whose callback receives its events. */
public final class ExpressVideoHolder {
    public Function<SparseArray<Object>, Object> callback;
}
