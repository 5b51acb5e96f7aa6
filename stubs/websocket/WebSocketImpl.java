/*
 * Stand-in for the WebSocket internals of another okhttp version, which no registry serves in that
 * form: only the members this project calls, done by okhttp 4.12's own classes.
 */
package websocket;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Random;

import connection.Exchange;
import connection.ExchangeResult;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;
import okio.ByteString;

/** A client WebSocket for an upgrade request, run by okhttp 4.12's RealWebSocket (no extensions). */
public final class WebSocketImpl implements WebSocket {
    public final WebSocketListener listener;
    private final RealWebSocket mSocket;
    private ExchangeResult mStreams;

    public WebSocketImpl(Request request, WebSocketListener listener) {
        this.listener = listener;
        mSocket = new RealWebSocket(TaskRunner.INSTANCE, request, listener, new Random(), 0L,
                new WebSocketExtensions(false, null, false, null, false, false), 1024L);
    }

    /**
     * Throws unless the response is a 101 with "Connection: Upgrade" and "Upgrade: websocket" and
     * has an exchange to take the streams from.
     */
    public void checkUpgrade(Response response, Exchange exchange) throws IOException {
        if (response.code() != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code() + " "
                    + response.message() + "'");
        }
        String connection = response.header("Connection");
        if (!"Upgrade".equalsIgnoreCase(connection)) {
            throw new ProtocolException("Expected 'Connection' header value 'Upgrade' but was '"
                    + connection + "'");
        }
        String upgrade = response.header("Upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '"
                    + upgrade + "'");
        }
        if (exchange == null) {
            throw new ProtocolException("Web Socket exchange missing: bad interceptor?");
        }
    }

    public void initStreams(String name, ExchangeResult result) throws IOException {
        mStreams = result;
        mSocket.initReaderAndWriter(name, result.streams);
    }

    /** Reads frames, handing them to the listener, until the peer closes. */
    public void loopReader() throws IOException {
        mSocket.loopReader();
    }

    /** Tells the listener of the failure and closes the streams. */
    public void fail(Exception e, Response response) {
        mSocket.failWebSocket(e, response);
    }

    @Override
    public Request request() {
        return mSocket.request();
    }

    @Override
    public long queueSize() {
        return mSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return mSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return mSocket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return mSocket.close(code, reason);
    }

    /** Closes the streams at once (RealWebSocket cancels its own call, which this socket has not). */
    @Override
    public void cancel() {
        if (mStreams != null) {
            Util.closeQuietly(mStreams.streams);
        }
    }
}
