/*
 * Stand-in for the security SDK (ms.bz.bd.c.Pgl, com.volcengine.mobsecBiz), which no reachable
 * registry serves: only the members this project calls.
 */
package ms.bz.bd.c.Pgl;

/** Holds the listener type for strings to report. */
public final class n0_2 {
    private n0_2() {
    }

    /** Receives a string to report. */
    public interface pgla {
        void a(String str);
    }
}
