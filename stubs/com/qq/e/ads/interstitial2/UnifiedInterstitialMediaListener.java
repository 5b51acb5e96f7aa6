/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Video events of an interstitial (full-screen video) ad. */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}
