/*
 * Stand-in for the OpenID (OAID) client bundled in an ad SDK, which no reachable registry serves:
 * only the members this project calls.
 */
package openidservice;

/** Constants of the OpenID client. */
public final class OpenIdConstants {
    /** Read when the service connects; not otherwise used. */
    public static int code;

    private OpenIdConstants() {
    }
}
