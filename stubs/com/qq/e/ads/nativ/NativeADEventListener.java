/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Events of a shown native ad. */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
