/*
 * Stand-in for utilcode internals (com.blankj.utilcode) that utilcodex 1.31.1 has no public
 * equivalent of: only the members this project calls.
 */
package text;

/** Ends a string being built: appends the value and the suffix. */
public final class LogUtil {
    private LogUtil() {
    }

    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
