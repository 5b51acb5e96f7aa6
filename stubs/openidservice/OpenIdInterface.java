/*
 * Stand-in for the OpenID (OAID) client bundled in an ad SDK, which no reachable registry serves:
 * only the members this project calls.
 */
package openidservice;

import android.os.IInterface;

/** The OpenID service interface ("com.heytap.openid.IOpenID"). */
public interface OpenIdInterface extends IInterface {
}
