/*
 * Stand-in for the security SDK (ms.bz.bd.c.Pgl, com.volcengine.mobsecBiz), which no reachable
 * registry serves: only the members this project calls.
 */
package ms.bz.bd.c.Pgl;

/** Base of an event-handler wrapper; pgla is the handler it holds. */
public class pblu {
    /** Base of an event handler. */
    public static class pgla {
    }
}
