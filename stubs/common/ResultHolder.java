/*
 * Stand-in for the OpenID (OAID) client bundled in an ad SDK, which no reachable registry serves:
 * only the members this project calls.
 */
package common;

import openidservice.OpenIdInterface;

/** Where a service connection leaves the OpenID service for the thread waiting on lock. */
public final class ResultHolder {
    public final Object lock = new Object();
    public volatile OpenIdInterface service;

    public ResultHolder(int kind) {
    }
}
