/*
 * Holds six fixed matrices that getFilters returns in one order, and applies a matrix either by
 * drawing a bitmap through it into a new ARGB_8888 bitmap of the same size or by setting it as an
 * image view's colour filter, which changes only how the view draws.
 */
package com.valtaza.poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

/**
 * The poster filters: 4x5 colour matrices (android.graphics.ColorMatrix layout).
 */
public class ColorFilter {
    /**
     * Each row sets one output channel from R, G, B, A plus an offset; all three colour rows are
     * the same weighted sum, so pure red 255 becomes about 84 on every channel.
     */
    private static final float[] GRAY = {
            0.33f, 0.59f, 0.11f, 0, 0,
            0.33f, 0.59f, 0.11f, 0, 0,
            0.33f, 0.59f, 0.11f, 0, 0,
            0, 0, 0, 1, 0};
    private static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};
    /**
     * Each channel becomes 255 minus itself, e.g. 200 turns into 55; alpha is kept.
     */
    private static final float[] INVERT = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};
    private static final float[] WARM = {
            1.2f, 0, 0, 0, 0,
            0, 1.05f, 0, 0, 0,
            0, 0, 0.8f, 0, 0,
            0, 0, 0, 1, 0};
    private static final float[] COOL = {
            0.8f, 0, 0, 0, 0,
            0, 1.05f, 0, 0, 0,
            0, 0, 1.2f, 0, 0,
            0, 0, 0, 1, 0};
    /**
     * Each channel is scaled by 1.3 and raised by 20, so 100 becomes 150 and values from 181 up
     * clip at 255.
     */
    private static final float[] BRIGHT = {
            1.3f, 0, 0, 0, 20,
            0, 1.3f, 0, 0, 20,
            0, 0, 1.3f, 0, 20,
            0, 0, 0, 1, 0};

    /**
     * The list wraps the shared arrays, so editing one of its matrices changes that filter for
     * every later caller.
     */
    public static List<float[]> getFilters() {
        return Arrays.asList(GRAY, SEPIA, INVERT, WARM, COOL, BRIGHT);
    }

    /** A filtered copy of the bitmap; recycle frees the source. */
    public static Bitmap setColorMatrix(Bitmap source, float[] colorMatrix, boolean recycle) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Drawing at 0,0 without scaling keeps every pixel in place in the same-sized result.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        // A recycled bitmap can no longer be drawn, so pass true only when the source is not
        // needed again.
        if (recycle) {
            source.recycle();
        }
        return result;
    }

    /** Previews a filter on an image view. */
    public static void imageViewColorFilter(ImageView imageView, float[] colorMatrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }
}
