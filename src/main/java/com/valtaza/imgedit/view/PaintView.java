/*
 * Draws finger strokes, red and 8 dp wide by default, into a bitmap that is created on the first
 * touch at the view's size then, and shows that bitmap in onDraw. reset drops the bitmap, so
 * getPaintBit returns null until the next ACTION_DOWN creates a fresh one.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger strokes over the shown picture, drawn into a bitmap of the view's size.
 */
public class PaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The strokes, or null before the first one. */
    private Bitmap mPaintBit;
    private Canvas mCanvas;
    private float mLastX, mLastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /** Drops the strokes. */
    public void reset() {
        mPaintBit = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A bitmap is made only when none exists, so later strokes add to the same layer,
            // which keeps the size the view had at that moment.
            if (mPaintBit == null) {
                mPaintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mPaintBit);
            }
        } else {
            // Every event other than ACTION_DOWN, up and cancel included, draws a segment from the
            // previous point; it needs an ACTION_DOWN to have created mCanvas first.
            mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            invalidate();
        }
        // The current point becomes the start of the next segment.
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }
}
