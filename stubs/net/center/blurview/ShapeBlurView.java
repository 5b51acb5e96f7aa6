/*
 * Stand-in for net.center.blurview.ShapeBlurView (a blur view library no reachable registry
 * serves): the fields and methods BlurPreDrawListener uses, with RenderScriptBlur as its engine.
 */
package net.center.blurview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.blur.view.BlurException;
import app.blur.view.BlurPreDrawListener;
import app.imgedit.blur.BlurEngine;
import app.imgedit.blur.RenderScriptBlur;

/**
 * Shows a blurred copy of what lies behind it in its window. BlurPreDrawListener renders and
 * blurs it before each frame.
 */
public class ShapeBlurView extends View {
    /** Number of blur views rendering their background right now. */
    public static int B;
    /** Downsample factor. */
    public float a = 4f;
    /** Overlay colour. */
    public int b;
    /** Blur radius in view pixels. */
    public int c = 10;
    public BlurEngine d = new RenderScriptBlur(0);
    /** The rendered background and its blurred copy, at the downsampled size. */
    public Bitmap e;
    public Bitmap f;
    public Canvas g;
    /** Set while the background renders into g. */
    public boolean h;
    /** The decor view rendered behind this view. */
    public View k;
    /** The decor is in another window, so it is invalidated after every blur. */
    public boolean l;
    /** Shader over f. */
    public Shader z;
    private final BlurPreDrawListener mListener = new BlurPreDrawListener(this);
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        k = getContext() instanceof Activity ? ((Activity) getContext()).getWindow().getDecorView() : getRootView();
        k.getViewTreeObserver().addOnPreDrawListener(mListener);
        l = k.getRootView() != getRootView();
    }

    @Override
    protected void onDetachedFromWindow() {
        k.getViewTreeObserver().removeOnPreDrawListener(mListener);
        k = null;
        b();
        super.onDetachedFromWindow();
    }

    /** Releases the bitmaps and the engine. */
    public void b() {
        c();
        d.release();
    }

    /** Releases the bitmaps. */
    public void c() {
        if (e != null) {
            e.recycle();
            e = null;
        }
        if (f != null) {
            f.recycle();
            f = null;
        }
        g = null;
        z = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (h) {
            throw new BlurException();
        }
        if (B == 0) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (z != null && f != null) {
            mMatrix.setScale((float) getWidth() / f.getWidth(), (float) getHeight() / f.getHeight());
            z.setLocalMatrix(mMatrix);
            mPaint.setShader(z);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
        mPaint.setShader(null);
        mPaint.setColor(b);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
