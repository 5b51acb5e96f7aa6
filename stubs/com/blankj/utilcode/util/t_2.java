/*
 * Stand-in for utilcode internals (com.blankj.utilcode) that utilcodex 1.31.1 has no public
 * equivalent of: only the members this project calls.
 */
package com.blankj.utilcode.util;

/** The permission request run by utilcode's transparent activity. */
public final class t_2 {
    private final String[] mPermissions;

    public t_2(String... permissions) {
        mPermissions = permissions;
    }

    /** Asks the user for the permissions from the transparent activity. */
    public static void b(t_2 request, UtilsTransActivity activity) {
        activity.requestPermissions(request.mPermissions, 1);
    }
}
