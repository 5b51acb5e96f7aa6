package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame over a shown picture, in view pixels. Dragging inside the frame moves it, dragging a
 * corner resizes it; it stays inside the picture and keeps its ratio unless the ratio is free.
 */
public class CropImageView extends View {
    private static final int NONE = -2;
    private static final int MOVE = -1;
    /** The shown picture's rect: the frame's bounds. */
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    /** Width over height, or not above 0 for a free ratio. */
    private float mRatio = -1f;
    /** NONE, MOVE or the dragged corner: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private int mAction = NONE;
    private float mLastX, mLastY;
    private final float mTouchSize;
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSize = 24 * density;
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    /** Sets the picture's rect and a free frame covering all of it. */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1f);
    }

    /** Sets the picture's rect and the largest centred frame of the ratio (width over height; -1 free). */
    public void setRatioCropRect(RectF rect, float ratio) {
        mRatio = ratio;
        mImageRect.set(rect);
        float w = rect.width();
        float h = rect.height();
        if (ratio > 0) {
            h = Math.min(h, w / ratio);
            w = h * ratio;
        }
        mCropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        invalidate();
    }

    /** A copy of the frame, in view pixels. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF c = mCropRect;
        canvas.drawRect(0, 0, getWidth(), c.top, mShadePaint);
        canvas.drawRect(0, c.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, c.top, c.left, c.bottom, mShadePaint);
        canvas.drawRect(c.right, c.top, getWidth(), c.bottom, mShadePaint);
        canvas.drawRect(c, mFramePaint);
        float r = mTouchSize / 4;
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), r, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAction = mCropRect.contains(x, y) ? MOVE : NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornerX(i)) < mTouchSize && Math.abs(y - cornerY(i)) < mTouchSize) {
                        mAction = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mAction == MOVE) {
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mAction >= 0) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                mAction = NONE;
        }
        mLastX = x;
        mLastY = y;
        return mAction != NONE;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays. */
    private void resize(float x, float y) {
        int sx = mAction == 1 || mAction == 2 ? 1 : -1;
        int sy = mAction >= 2 ? 1 : -1;
        float ax = sx > 0 ? mCropRect.left : mCropRect.right;
        float ay = sy > 0 ? mCropRect.top : mCropRect.bottom;
        float maxW = sx > 0 ? mImageRect.right - ax : ax - mImageRect.left;
        float maxH = sy > 0 ? mImageRect.bottom - ay : ay - mImageRect.top;
        float w = Math.min(maxW, Math.max(mTouchSize, (x - ax) * sx));
        float h = Math.min(maxH, Math.max(mTouchSize, (y - ay) * sy));
        if (mRatio > 0) {
            h = Math.min(maxH, w / mRatio);
            w = h * mRatio;
        }
        mCropRect.set(Math.min(ax, ax + sx * w), Math.min(ay, ay + sy * h), Math.max(ax, ax + sx * w), Math.max(ay, ay + sy * h));
    }

    private float cornerX(int corner) {
        return corner == 1 || corner == 2 ? mCropRect.right : mCropRect.left;
    }

    private float cornerY(int corner) {
        return corner >= 2 ? mCropRect.bottom : mCropRect.top;
    }
}
