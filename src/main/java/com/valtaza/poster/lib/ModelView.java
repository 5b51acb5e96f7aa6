/*
 * Shows a poster Model scaled uniformly to fit and turns taps back into poster pixels to pick a
 * layer. onMeasure shrinks the view to the model's aspect ratio, onDraw builds the scale matrix
 * once per size or model, and onTouchEvent inverts that same matrix, so drawing and hit testing
 * share mMatrix. When the selection changes, the listener hears onSelected for the new layer
 * first, then dismiss for the layer that lost it.
 */
package com.valtaza.poster.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a Model scaled to fit (the view takes the poster's proportions), and turns taps into layer
 * selections.
 */
public class ModelView extends View {
    /**
     * Poster-to-view transform; it stays identity until the first draw, so mapLayerRect called
     * before then returns plain poster pixels.
     */
    private final Matrix mMatrix = new Matrix();
    private Model mModel;
    private Layer mSelected;
    private boolean mFirstDraw = true;
    private OnLayerSelectListener mListener;

    public ModelView(Context context) {
        super(context);
    }

    /**
     * Clears the selection without calling dismiss on the listener; layout is requested again
     * because the measured size follows the new model's proportions.
     */
    public void setModel(Model model) {
        mModel = model;
        mSelected = null;
        requestLayout();
        invalidate();
    }

    /** The next draw fits the model to the view anew (a different model follows). */
    public void setFirstDraw(boolean firstDraw) {
        mFirstDraw = firstDraw;
    }

    public void setOnLayerSelectListener(OnLayerSelectListener listener) {
        mListener = listener;
    }

    /** A layer's area in this view's coordinates. */
    RectF mapLayerRect(Layer layer) {
        RectF rect = new RectF(layer.getBounds());
        mMatrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mModel != null) {
            // Only the spec sizes are used, never the modes. Example: 1080x1920 available and a
            // 2000x1000 poster give scale min(0.54, 1.92) = 0.54, so the view measures 1080x540.
            float scale = Math.min((float) width / mModel.getWidth(), (float) height / mModel.getHeight());
            width = Math.round(mModel.getWidth() * scale);
            height = Math.round(mModel.getHeight() * scale);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mFirstDraw = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mModel == null) {
            return;
        }
        if (mFirstDraw) {
            float scale = Math.min((float) getWidth() / mModel.getWidth(), (float) getHeight() / mModel.getHeight());
            mMatrix.setScale(scale, scale);
            mFirstDraw = false;
        }
        // Saved and restored so the scale does not stay on the canvas for anything drawn after
        // this view.
        canvas.save();
        canvas.concat(mMatrix);
        mModel.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mModel == null) {
            return false;
        }
        // Every event is consumed while a model is set, so the view keeps receiving the gesture
        // through ACTION_UP; only ACTION_UP changes the selection.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The inverse of the draw matrix turns the touch point into poster pixels, the
            // coordinates findLayer works in.
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            Layer old = mSelected;
            mSelected = mModel.findLayer(point[0], point[1]);
            // Tapping the selected layer again reports nothing; tapping empty space leaves
            // mSelected null, so only dismiss runs for the old layer.
            if (mListener != null && mSelected != null && mSelected != old) {
                mListener.onSelected(mSelected);
            }
            if (mListener != null && old != null && old != mSelected) {
                mListener.dismiss(old);
            }
        }
        return true;
    }
}
