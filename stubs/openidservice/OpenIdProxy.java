/*
 * Stand-in for the OpenID (OAID) client bundled in an ad SDK, which no reachable registry serves:
 * only the members this project calls.
 */
package openidservice;

import android.os.IBinder;

/** The OpenID service behind a remote binder. */
public final class OpenIdProxy implements OpenIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
