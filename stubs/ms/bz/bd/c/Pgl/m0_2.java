/*
 * Stand-in for the security SDK (ms.bz.bd.c.Pgl, com.volcengine.mobsecBiz), which no reachable
 * registry serves: only the members this project calls.
 */
package ms.bz.bd.c.Pgl;

/** A report config: id a (-1 when unset) and value b. */
public final class m0_2 {
    public long a = -1L;
    public String b;
}
