/*
 * Checks how OpenIdServiceConnection fills the shared ResultHolder when the OpenID service
 * connects or disconnects. connectAndWait takes the holder's lock, starts the connection on
 * another thread, waits to be notified, then reads the service it left.
 */
package app.openid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;

import common.ResultHolder;
import openidservice.OpenIdInterface;
import openidservice.OpenIdProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenIdServiceConnectionTest {
    private final ResultHolder holder = OpenIdConnectionState.holder;
    private final OpenIdServiceConnection connection = new OpenIdServiceConnection(holder);

    /** Connects on another thread while this one waits on the holder's lock, as the client does. */
    private Object connectAndWait(IBinder binder) throws InterruptedException {
        // Pre-filled, so that a null result proves onServiceConnected overwrote it.
        holder.service = new OpenIdProxy();
        synchronized (holder.lock) {
            // The thread is started while the lock is held, so its notify cannot happen before
            // this thread waits; wait releases the lock for it.
            new Thread(() -> connection.onServiceConnected(null, binder)).start();
            holder.lock.wait(5000);
        }
        return holder.service;
    }

    @Test
    public void localServiceIsUsedAndDisconnectClearsIt() throws Exception {
        Binder binder = new Binder();
        OpenIdInterface local = () -> binder;
        // The local interface is found under the com.heytap.openid.IOpenID descriptor and returned
        // without a proxy.
        binder.attachInterface(local, "com.heytap.openid.IOpenID");
        assertSame(local, connectAndWait(binder));
        connection.onServiceDisconnected(null);
        assertNull(holder.service);
    }

    @Test
    public void remoteBinderGetsAProxyAndNullBinderNoService() throws Exception {
        Binder remote = new Binder();
        // A binder without a local interface is wrapped in an OpenIdProxy.
        assertSame(remote, ((OpenIdProxy) connectAndWait(remote)).remote);
        assertNull(connectAndWait(null));
    }
}
