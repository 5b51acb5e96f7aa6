/*
 * Stand-in for com.hjq.bar.TitleBar (the TitleBar library), which no reachable registry serves: a
 * bar with a back button, a title, a right text and a bottom line, with the members this project
 * calls under the names it calls them.
 */
package com.hjq.bar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import initializer.ThemedBarInitializer;
import listener.AdEventSink;

public class TitleBar extends FrameLayout {
    private static ThemedBarInitializer sInitializer = new ThemedBarInitializer(0);
    private final TextView mLeftView;
    private final TextView mTitleView;
    /** The right text. */
    public final TextView e;
    private final View mLineView;

    /** The look of the bars made from now on. */
    public static void setDefaultInitializer(ThemedBarInitializer initializer) {
        sInitializer = initializer;
    }

    public TitleBar(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * padding);
        setBackgroundColor(sInitializer.getBackgroundColor());
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setText(sInitializer.getLeftTitle());
        mTitleView = addText(Gravity.CENTER, padding);
        e = addText(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mLineView = new View(context);
        mLineView.setBackgroundColor(sInitializer.getTextColor());
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private TextView addText(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setTextColor(sInitializer.getTextColor());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** Sets the title. */
    public void d(int titleRes) {
        mTitleView.setText(titleRes);
    }

    /** Shows or hides the bottom line. */
    public void b(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Sets the click listener of back button, title and right text. */
    public void c(AdEventSink listener) {
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        e.setOnClickListener(listener::onRightClick);
    }
}
