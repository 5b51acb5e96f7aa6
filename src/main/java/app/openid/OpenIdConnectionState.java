/*
 * Holds one shared ResultHolder as a static field, created with the argument 1.
 */
package app.openid;

import common.ResultHolder;

public abstract class OpenIdConnectionState {

    public static final ResultHolder holder = new ResultHolder(1);
}
