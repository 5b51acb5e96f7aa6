/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

/** The mediation side of an ad: mGMAd receives its events. */
public class MediationBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
}
