/*
 * Stand-in for the WebSocket internals of another okhttp version, which no registry serves in that
 * form: only the members this project calls, done by okhttp 4.12's own classes.
 */
package connection;

import java.io.IOException;

/** The exchange of a WebSocket upgrade: okhttp 4.12's exchange of the response. */
public final class Exchange {
    private final okhttp3.internal.connection.Exchange mExchange;

    private Exchange(okhttp3.internal.connection.Exchange exchange) {
        mExchange = exchange;
    }

    /** The exchange that Response.exchange() returns, or null when it has none. */
    public static Exchange of(okhttp3.internal.connection.Exchange exchange) {
        return exchange == null ? null : new Exchange(exchange);
    }

    /** Takes over the connection's streams for the WebSocket. */
    public ExchangeResult newStreams() throws IOException {
        return new ExchangeResult(mExchange.newWebSocketStreams());
    }

    public void complete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        mExchange.bodyComplete(bytesRead, responseDone, requestDone, e);
    }
}
