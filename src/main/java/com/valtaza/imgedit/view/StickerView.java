/*
 * Holds stickers as bitmaps, each with its own matrix, in an insertion-ordered map, draws them in
 * that order and lets a touch select, move, delete, or scale and rotate one. On ACTION_DOWN
 * onTouchEvent picks a mode by testing the delete handle, then the scale handle, then each sticker
 * from the topmost down; ACTION_MOVE applies that mode to mCurrent's matrix. The handles sit at
 * corners that corners() maps through the same matrix onDraw draws with, so they follow every
 * move, scale and turn.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

/**
 * Stickers over a picture. The selected sticker shows a frame with a delete handle (top left) and
 * a scale-and-rotate handle (bottom right); dragging a sticker moves it.
 */
public class StickerView extends View {
    /**
     * NONE ignores moves, MOVE translates the current sticker, SCALE scales and rotates it about
     * its centre.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int SCALE = 2;
    /** The stickers in drawing order, by the id they were added with. */
    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    /**
     * Ids start at 1 and only grow, so a removed sticker's id is not given out again.
     */
    private int mNextId;
    private StickerItem mCurrent;
    private boolean mShowHelpTool = true;
    private int mMode = NONE;
    private float mLastX, mLastY;
    private final float mHandleRadius;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleRadius = 12 * getResources().getDisplayMetrics().density;
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mHandleRadius / 6);
        mDeletePaint.setColor(0xFFE53935);
        mScalePaint.setColor(0xFF1E88E5);
    }

    /** Adds a sticker in the middle of the view, at most half the view wide, and selects it. */
    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        // Example: a 400 px wide bitmap in a 600 px wide view gets scale 0.75 and shows 300 px
        // wide, while a 200 px one keeps scale 1; the translate then centres the scaled size in
        // the view.
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        bank.put(++mNextId, item);
        mCurrent = item;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** Shows or hides the selected sticker's frame and handles. */
    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        // The frame is drawn only while bank still holds the selected sticker, as bank is public
        // and returned by getBank.
        if (mShowHelpTool && mCurrent != null && bank.containsValue(mCurrent)) {
            float[] p = corners(mCurrent);
            Path frame = new Path();
            frame.moveTo(p[0], p[1]);
            frame.lineTo(p[2], p[3]);
            frame.lineTo(p[4], p[5]);
            frame.lineTo(p[6], p[7]);
            frame.close();
            canvas.drawPath(frame, mFramePaint);
            // Red delete handle on the top-left corner and blue scale handle on the bottom-right,
            // matching the order corners() returns.
            canvas.drawCircle(p[0], p[1], mHandleRadius, mDeletePaint);
            canvas.drawCircle(p[4], p[5], mHandleRadius, mScalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = NONE;
                if (mShowHelpTool && mCurrent != null) {
                    float[] p = corners(mCurrent);
                    // A handle counts as hit within twice its drawn radius; delete is tested
                    // first, so where both handles overlap on a small sticker, delete wins.
                    if (Math.hypot(x - p[0], y - p[1]) < mHandleRadius * 2) {
                        bank.values().remove(mCurrent);
                        mCurrent = null;
                        invalidate();
                        return true;
                    }
                    if (Math.hypot(x - p[4], y - p[5]) < mHandleRadius * 2) {
                        mMode = SCALE;
                    }
                }
                if (mMode == NONE) {
                    List<StickerItem> items = new ArrayList<>(bank.values());
                    // Walks from the last-added sticker back, so the one drawn on top is hit
                    // first, and the loop ends at the first hit; a touch on empty space leaves
                    // mCurrent as it was with mode NONE.
                    for (int i = items.size() - 1; i >= 0 && mMode == NONE; i--) {
                        if (contains(items.get(i), x, y)) {
                            mCurrent = items.get(i);
                            mMode = MOVE;
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mMode == SCALE) {
                    float[] p = corners(mCurrent);
                    // The midpoint of the top-left and bottom-right corners stays the sticker's
                    // centre under any scale, rotation and translation.
                    float cx = (p[0] + p[4]) / 2;
                    float cy = (p[1] + p[5]) / 2;
                    // Scale is the ratio of the finger's distance from the centre now to that at
                    // the last event, and the angle is the change in its direction; moving from 50
                    // px to 75 px away scales by 1.5.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(mLastX - cx, mLastY - cy));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(mLastY - cy, mLastX - cx));
                    mCurrent.matrix.postScale(scale, scale, cx, cy);
                    mCurrent.matrix.postRotate(degrees, cx, cy);
                }
                invalidate();
                break;
            default:
                mMode = NONE;
        }
        mLastX = x;
        mLastY = y;
        // With no mode, such as a down on empty space or any up or cancel, false is returned, so
        // on ACTION_DOWN the rest of that gesture is not sent here.
        return mMode != NONE;
    }

    /** The sticker's corners in the view: top left, top right, bottom right, bottom left. */
    private static float[] corners(StickerItem item) {
        // The bitmap's own corners are mapped through its matrix into view pixels as x, y pairs.
        float w = item.bitmap.getWidth();
        float h = item.bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        item.matrix.mapPoints(p);
        return p;
    }

    private static boolean contains(StickerItem item, float x, float y) {
        // The touch is mapped back into the bitmap's own pixels by the inverse matrix and checked
        // against its unturned bounds, so a rotated sticker is hit on its true shape.
        Matrix inverse = new Matrix();
        item.matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= item.bitmap.getWidth() && p[1] <= item.bitmap.getHeight();
    }
}
