/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no reachable registry serves: only the members
 * this project calls. An ad stand-in shows no ad.
 */
package com.qq.e.ads.nativ;

/** One loaded native ad; only passed along by the callbacks. */
public interface NativeUnifiedADData {
}
