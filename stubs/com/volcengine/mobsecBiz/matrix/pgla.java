/*
 * Stand-in for the security SDK (ms.bz.bd.c.Pgl, com.volcengine.mobsecBiz), which no reachable
 * registry serves: only the members this project calls.
 */
package com.volcengine.mobsecBiz.matrix;

import android.util.Log;

/** The SDK's report call: the report goes to the log under the tag "mobsec". */
public final class pgla {
    private pgla() {
    }

    public static void a(int code, int type, long id, String str, String value) {
        Log.i("mobsec", code + " " + type + " " + id + " " + str + " " + value);
    }
}
