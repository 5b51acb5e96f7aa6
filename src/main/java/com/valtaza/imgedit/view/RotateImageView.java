package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture turned by rotateAngle (degrees, clockwise) and mirrored by the flip flags, fitted
 * into the view. Callers set the fields and invalidate.
 */
public class RotateImageView extends View {
    public float rotateAngle;
    /** Mirrors the picture across its horizontal axis: top and bottom swap. */
    public boolean flipHorizontal;
    /** Mirrors the picture across its vertical axis: left and right swap. */
    public boolean flipVertical;
    private Bitmap mBitmap;
    /** Where the picture is shown unturned, in view pixels. */
    private final RectF mShownRect = new RectF();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the picture and the rect it is shown in before any turn. */
    public void addBit(Bitmap bitmap, RectF shownRect) {
        mBitmap = bitmap;
        mShownRect.set(shownRect);
        invalidate();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /** The bounds of the turned picture at its own size, from (0, 0). */
    public RectF getImageNewRect() {
        return turnedBounds(mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        RectF bounds = turnedBounds(mShownRect.width(), mShownRect.height());
        float scale = Math.min(1f, Math.min(getWidth() / bounds.width(), getHeight() / bounds.height()));
        float cx = mShownRect.centerX();
        float cy = mShownRect.centerY();
        canvas.save();
        canvas.scale(flipVertical ? -scale : scale, flipHorizontal ? -scale : scale, cx, cy);
        canvas.rotate(rotateAngle, cx, cy);
        canvas.drawBitmap(mBitmap, null, mShownRect, mPaint);
        canvas.restore();
    }

    private RectF turnedBounds(float w, float h) {
        double radians = Math.toRadians(rotateAngle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return new RectF(0, 0, (float) (w * cos + h * sin), (float) (w * sin + h * cos));
    }
}
