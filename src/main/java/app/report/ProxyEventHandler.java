/*
 * Declares an empty subclass of pblu.pgla that adds no members.
 */
package app.report;

import ms.bz.bd.c.Pgl.pblu;

public final class ProxyEventHandler extends pblu.pgla {
}
