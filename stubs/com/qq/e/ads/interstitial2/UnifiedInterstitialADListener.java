/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Events of an interstitial ad. */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
