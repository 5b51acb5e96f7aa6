/*
 * Stand-in for the light and night TitleBar initializers of the TitleBar library (com.hjq.bar),
 * which no reachable registry serves: the colours and back-button word of a new bar.
 */
package initializer;

import android.graphics.Color;

/** Kind 0: light bar with dark text; kind 1: night bar with light text. */
public class ThemedBarInitializer {
    private final int mKind;

    public ThemedBarInitializer(int kind) {
        mKind = kind;
    }

    public int getBackgroundColor() {
        return mKind == 0 ? Color.WHITE : Color.BLACK;
    }

    public int getTextColor() {
        return mKind == 0 ? Color.BLACK : Color.WHITE;
    }

    public String getLeftTitle() {
        return "Back";
    }
}
