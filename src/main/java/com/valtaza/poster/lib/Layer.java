package com.valtaza.poster.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.valtaza.poster.ColorFilter;

/**
 * One picture of a poster: the area outlined by the marked points (in background pixels), filled
 * by the picture turned by the given degrees and scaled to cover it, drawn under or above the mask.
 */
public class Layer {
    private final Bitmap mLayer;
    private final int mDegree;
    private final boolean mAboveMask;
    private final Path mPath = new Path();
    private final RectF mBounds = new RectF();
    private final Region mRegion = new Region();
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mFilterLayer;

    public Layer(Bitmap layer, int degree, boolean aboveMask) {
        mLayer = layer;
        mDegree = degree;
        mAboveMask = aboveMask;
    }

    /** Adds the next corner of the area. */
    public void markPoint(int x, int y) {
        if (mPath.isEmpty()) {
            mPath.moveTo(x, y);
        } else {
            mPath.lineTo(x, y);
        }
    }

    /** Closes the area and fits the picture to it; call after the last markPoint. */
    public void build() {
        mPath.close();
        mPath.computeBounds(mBounds, true);
        Rect clip = new Rect();
        mBounds.roundOut(clip);
        mRegion.setPath(mPath, new Region(clip));
        RectF picture = new RectF(0, 0, mLayer.getWidth(), mLayer.getHeight());
        mMatrix.setRotate(mDegree, picture.centerX(), picture.centerY());
        mMatrix.mapRect(picture);
        float scale = Math.max(mBounds.width() / picture.width(), mBounds.height() / picture.height());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mBounds.centerX() - picture.centerX() * scale, mBounds.centerY() - picture.centerY() * scale);
    }

    /** The picture without filter. */
    public Bitmap getLayer() {
        return mLayer;
    }

    /** Shows the filtered picture in place of the picture. */
    public void setFilterLayer(Bitmap filterLayer) {
        mFilterLayer = filterLayer;
    }

    public void clearFilter() {
        mFilterLayer = null;
    }

    /** Filters the picture with a colour matrix; null clears the filter. */
    public void setColorFilter(float[] colorMatrix) {
        if (colorMatrix == null) {
            clearFilter();
        } else {
            setFilterLayer(ColorFilter.setColorMatrix(mLayer, colorMatrix, false));
        }
    }

    boolean isAboveMask() {
        return mAboveMask;
    }

    RectF getBounds() {
        return mBounds;
    }

    boolean contains(float x, float y) {
        return mRegion.contains((int) x, (int) y);
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        canvas.drawBitmap(mFilterLayer != null ? mFilterLayer : mLayer, mMatrix, mPaint);
        canvas.restore();
    }
}
