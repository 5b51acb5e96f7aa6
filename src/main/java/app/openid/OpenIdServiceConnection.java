/*
 * Receives the bind callbacks for an OpenID service and keeps the result in a shared ResultHolder.
 * On connect it stores the binder's local interface when that is an OpenIdInterface, or else wraps
 * the binder in an OpenIdProxy. It then notifies one thread waiting on the holder's lock. On
 * disconnect it clears the stored service.
 */
package app.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import common.ResultHolder;

import openidservice.OpenIdInterface;
import openidservice.OpenIdProxy;

public final class OpenIdServiceConnection implements ServiceConnection {
    public final ResultHolder holder;

    public OpenIdServiceConnection(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ResultHolder resultHolder = this.holder;
        OpenIdInterface openIdInterface;
        // A null binder stores null, and the waiting thread is still woken.
        if (iBinder == null) {
            openIdInterface = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface != null && localInterface instanceof OpenIdInterface) {
                openIdInterface = (OpenIdInterface) localInterface;
            } else {
                // A binder from another process has no local interface, so calls go through a
                // proxy over the raw binder.
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = iBinder;
                openIdInterface = proxy;
            }
        }
        resultHolder.service = openIdInterface;
        // Wake up the thread waiting for the service.
        synchronized (this.holder.lock) {
            this.holder.lock.notify();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.holder.service = null;
    }
}
