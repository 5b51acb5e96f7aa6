/*
 * Stand-in for the security SDK (ms.bz.bd.c.Pgl, com.volcengine.mobsecBiz), which no reachable
 * registry serves: only the members this project calls.
 */
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

/** Shared report state. */
public final class pbly {
    public static final SparseArray<Object> a = new SparseArray<>();

    private pbly() {
    }
}
