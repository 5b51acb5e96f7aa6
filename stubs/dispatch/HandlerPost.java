/*
 * Stand-in for the ad-mediation adapter of the GDT SDK (com.bytedance.msdk.adapter.gdt and its
 * renamed packages), which no reachable registry serves: only the members this project calls.
 * Events go to callbacks as SparseArray payloads; an ad stand-in shows no ad.
 */
package dispatch;

import android.os.Handler;

/** A pending SDK post bound to its handler; the SDK work it carries is not part of this app. */
public final class HandlerPost implements Runnable {
    public Handler handler;

    @Override
    public void run() {
    }
}
