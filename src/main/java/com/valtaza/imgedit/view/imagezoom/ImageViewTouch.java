/*
 * Shows its drawable in MATRIX scale type, building the matrix from two parts: a base matrix that
 * fits the drawable into the view and a zoom matrix that pinch gestures change, joined by
 * getImageViewMatrix. layoutPicture resets both whenever the drawable, the view size or the
 * display type changes, so any zoom is lost then. getBitmapRect maps the drawable's intrinsic
 * bounds through the joined matrix, giving where the picture sits on screen now.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture as its {@link DisplayType} says and, while scaling is enabled,
 * zooms it with two fingers. Its matrix maps picture pixels to view pixels.
 */
public class ImageViewTouch extends AppCompatImageView {
    /**
     * Upper bound on the zoom kept in mSuppMatrix; the lower bound is 1, the fitted size.
     */
    private static final float MAX_ZOOM = 4f;
    /** Places the picture for the display type. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom on top of the base matrix. */
    private final Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;
    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                mSuppMatrix.getValues(values);
                // The current zoom is the zoom matrix's x scale; it is multiplied by the gesture
                // factor and clamped to 1..4, and the factor applied is the clamped zoom over the
                // current one. Example: at zoom 3.5 a factor of 1.5 would give 5.25, so zoom
                // becomes 4 and the matrix is scaled by 4 / 3.5, about 1.14, around the fingers'
                // focus point.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, values[Matrix.MSCALE_X] * detector.getScaleFactor()));
                float factor = zoom / values[Matrix.MSCALE_X];
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        layoutPicture();
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        layoutPicture();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPicture();
    }

    /** The picture-to-view matrix. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        // The base placement is applied first and the zoom after it, so the zoom works in view
        // pixels around the gesture focus.
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    /** The picture's bounds in view pixels, or null with no picture. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling disabled the ImageView's own touch handling runs; otherwise every event,
        // single-finger ones too, goes to the scale detector and is consumed.
        if (!mScaleEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        return true;
    }

    private void layoutPicture() {
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Before layout, when the width is 0, or with a drawable lacking an intrinsic size, the
        // base stays identity until a later call, such as the one from onSizeChanged, fits the
        // picture; CENTER keeps the aspect ratio, centres it and enlarges small pictures too.
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0 && mDisplayType == DisplayType.FIT_TO_SCREEN) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getImageViewMatrix());
    }
}
