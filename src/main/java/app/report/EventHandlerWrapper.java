/*
 * Wraps a ProxyEventHandler as a pblu and keeps it in a final handler field.
 */
package app.report;

import ms.bz.bd.c.Pgl.pblu;

public final class EventHandlerWrapper extends pblu {
    public final pblu.pgla handler;

    public EventHandlerWrapper(ProxyEventHandler proxyEventHandler) {
        this.handler = proxyEventHandler;
    }
}
