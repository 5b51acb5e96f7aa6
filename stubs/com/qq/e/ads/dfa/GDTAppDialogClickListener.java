/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.dfa;

/** Button clicked in the SDK's download dialog. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
