/*
 * Keeps a transparent ARGB layer the size of the view and draws finger strokes into it with a
 * paint whose shader tiles the bitmap given to setMosaicBitmap, so each stroke shows the pattern;
 * in eraser mode the same stroke clears pixels back to transparent. onSizeChanged creates the
 * layer and its canvas, so touches are refused until it has run. onDraw only copies the layer to
 * the screen, and setWidth and setEraserWidth both set the one stroke width.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Paints a repeating mosaic pattern where the finger moves, on a transparent layer the size of the
 * view; the eraser clears it again. Brush and eraser share one stroke width.
 */
public class MosaicPaintView extends View {
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private boolean mEraser;
    private float mLastX, mLastY;

    public MosaicPaintView(Context context) {
        this(context, null);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    /** The eraser's width, which is the brush's too. */
    public void setEraserWidth(int width) {
        setWidth(width);
    }

    /** The pattern later strokes paint, tiled. */
    public void setMosaicBitmap(Bitmap bitmap) {
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /** The painted layer, in view pixels. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /** Clears everything painted. */
    public void reset() {
        if (mPaintBit != null) {
            mPaintBit.eraseColor(0);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = mPaintBit;
        // Math.max keeps a zero-sized layout from failing bitmap creation, so a 0 x 0 view gets a
        // 1 x 1 layer; the old layer is copied in at the top-left, so painting survives a resize
        // but is cropped when the view shrinks.
        mPaintBit = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mPaintBit);
        if (old != null) {
            mPaintCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until the first size change has made the layer and its canvas.
        if (mPaintBit == null) {
            return false;
        }
        int action = event.getActionMasked();
        // On ACTION_DOWN the last point is set to the touch point first, so the line drawn below
        // starts and ends at the finger and a tap still marks the layer.
        if (action == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The xfermode is picked on each event, so setEraser takes effect on the next move
            // even mid-stroke; CLEAR makes the stroked pixels transparent whatever the shader
            // holds.
            mPaint.setXfermode(mEraser ? mClear : null);
            mPaintCanvas.drawLine(mLastX, mLastY, event.getX(), event.getY(), mPaint);
            mLastX = event.getX();
            mLastY = event.getY();
            invalidate();
        }
        // Returning true for every event, up and cancel included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
