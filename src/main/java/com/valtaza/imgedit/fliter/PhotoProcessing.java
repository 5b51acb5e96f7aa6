package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The picture filters, by index: 0 leaves the picture as it is, 1 to 11 are colour filters.
 */
public class PhotoProcessing {
    /** Filters the mutable bitmap in place and returns it. */
    public static Bitmap applyFilter(Bitmap bitmap, int index) {
        ColorMatrix matrix = new ColorMatrix();
        switch (index) {
            case 1: // black and white
                matrix.setSaturation(0f);
                break;
            case 2: // sepia
                matrix.setSaturation(0f);
                matrix.postConcat(scale(1f, 0.89f, 0.71f));
                break;
            case 3: // vivid
                matrix.setSaturation(1.6f);
                break;
            case 4: // faded
                matrix.setSaturation(0.4f);
                break;
            case 5: // warm
                matrix.setScale(1.15f, 1f, 0.85f, 1f);
                break;
            case 6: // cool
                matrix.setScale(0.85f, 1f, 1.15f, 1f);
                break;
            case 7: // negative
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 8: // bright
                matrix.setScale(1.3f, 1.3f, 1.3f, 1f);
                break;
            case 9: // dark
                matrix.setScale(0.7f, 0.7f, 0.7f, 1f);
                break;
            case 10: // rose
                matrix.setScale(1.2f, 0.9f, 0.9f, 1f);
                break;
            case 11: // green
                matrix.setScale(0.9f, 1.2f, 0.9f, 1f);
                break;
            default:
                return bitmap;
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        new Canvas(bitmap).drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), 0, 0, paint);
        return bitmap;
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(r, g, b, 1f);
        return matrix;
    }
}
