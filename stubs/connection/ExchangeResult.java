/*
 * Stand-in for the WebSocket internals of another okhttp version, which no registry serves in that
 * form: only the members this project calls, done by okhttp 4.12's own classes.
 */
package connection;

import okhttp3.internal.ws.RealWebSocket;

/** The streams a WebSocket reads and writes. */
public final class ExchangeResult {
    public final RealWebSocket.Streams streams;

    public ExchangeResult(RealWebSocket.Streams streams) {
        this.streams = streams;
    }
}
