/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A splash or reward-video load: its callback receives the load events, its ad the show events. */
public final class SplashAdHolder {
    public AdSlotHolder ad;
    public Function<SparseArray<Object>, Object> callback;

    /** Makes the ad that the load events hand on, once. */
    public void prepareAd() {
        if (ad == null) {
            ad = new AdSlotHolder();
        }
    }
}
