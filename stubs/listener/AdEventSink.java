/*
 * Stand-in for the title-bar click listener of the TitleBar library (com.hjq.bar), which no
 * reachable registry serves.
 */
package listener;

import android.view.View;

/** Clicks on a TitleBar's back button, title and right text. */
public interface AdEventSink {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
