/*
 * Renders a PuzzleLayout's areas, whose coordinates are fractions of the view, by scaling each
 * polygon to the view's size and filling it with the picture at the same index in mPieces or with
 * light grey. Pictures meet areas only by order, so setPuzzleLayout clears them and addPieces
 * appends, and pictures past the number of areas are not drawn. One Path, RectF and Paint are
 * reused for every area.
 */
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a {@link PuzzleLayout}: each area holds its picture centre-cropped, or a grey fill while it
 * has none; white lines part the areas.
 */
public class PuzzleView extends View {
    private final List<Bitmap> mPieces = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path mPath = new Path();
    private final RectF mBounds = new RectF();
    private PuzzleLayout mPuzzleLayout;

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the layout with no pictures yet. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        mPuzzleLayout = puzzleLayout;
        mPieces.clear();
        invalidate();
    }

    /** Fills the next areas, in order, with these pictures. */
    public void addPieces(List<Bitmap> bitmaps) {
        mPieces.addAll(bitmaps);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPuzzleLayout == null) {
            return;
        }
        List<float[]> areas = mPuzzleLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            float[] area = areas.get(i);
            mPath.reset();
            // Each x, y pair is one vertex in the unit square, multiplied by the view's width and
            // height.
            mPath.moveTo(area[0] * getWidth(), area[1] * getHeight());
            for (int j = 2; j < area.length; j += 2) {
                mPath.lineTo(area[j] * getWidth(), area[j + 1] * getHeight());
            }
            mPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            if (i < mPieces.size()) {
                Bitmap piece = mPieces.get(i);
                mPath.computeBounds(mBounds, true);
                // Centre-crop: the larger ratio makes the picture cover the area's bounding box,
                // and dx or dy, zero or negative, widens the box on the side that overflows.
                // Example: a 100 x 200 box and a 400 x 400 picture give scale 0.5, a 200 x 200
                // drawn size and dx = -50, so the picture reaches 50 px past each side and the
                // clip trims it.
                float scale = Math.max(mBounds.width() / piece.getWidth(), mBounds.height() / piece.getHeight());
                float dx = (mBounds.width() - piece.getWidth() * scale) / 2;
                float dy = (mBounds.height() - piece.getHeight() * scale) / 2;
                mBounds.set(mBounds.left + dx, mBounds.top + dy, mBounds.right - dx, mBounds.bottom - dy);
                canvas.save();
                // The clip limits the picture to the polygon, and save and restore keep it from
                // narrowing the next area.
                canvas.clipPath(mPath);
                canvas.drawBitmap(piece, null, mBounds, mPaint);
                canvas.restore();
            } else {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawPath(mPath, mPaint);
            }
            // The white outline is stroked after the fill for every area, so neighbouring areas
            // are parted by a 4 px line.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(4);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
