/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package mediation;

import android.util.SparseArray;

import com.kwad.components.ad.c_2;

/** The mediation side of a splash ad. */
public final class SplashBridge extends MediationBridge {
    /** Sends a click (1009) to mGMAd, if set. */
    public void notifyOnClickAd() {
        send(1009);
    }

    /** Sends a show (1008) to mGMAd, if set. */
    public void notifyOnShowAd() {
        send(1008);
    }

    private void send(int code) {
        if (mGMAd != null) {
            SparseArray<Object> payload = new SparseArray<>();
            c_2.l(code, payload, -99999987, -99999985, Void.class);
            mGMAd.apply(payload);
        }
    }
}
