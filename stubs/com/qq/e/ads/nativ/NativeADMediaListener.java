/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Video events of a native ad. */
public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onVideoStop();

    void onVideoClicked();
}
