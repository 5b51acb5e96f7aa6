/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package mediation;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** The mediation SDK's init, with its config. */
public final class InitBridge {
    public MediationInitConfig initConfig;
}
