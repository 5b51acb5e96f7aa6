/*
 * Stand-in for the PenBrush of vilyever's AndroidDrawingView (com.vilyever.drawingview), which no
 * reachable registry serves: only the members this project calls, written from its calls.
 */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/** A pen for DrawingView: colour, stroke size in pixels, and whether it erases. */
public class PenBrush {
    private int mColor = Color.BLACK;
    private int mSize = 5;
    private boolean mIsEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public boolean isEraser() {
        return mIsEraser;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }
}
