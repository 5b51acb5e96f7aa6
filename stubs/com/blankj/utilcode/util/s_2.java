/*
 * Stand-in for utilcode internals (com.blankj.utilcode) that utilcodex 1.31.1 has no public
 * equivalent of: only the members this project calls.
 */
package com.blankj.utilcode.util;

/** The answer to a permission explanation: b(true) asks again, b(false) gives up. */
public interface s_2 {
    void b(boolean request);
}
