package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker of a StickerView: its picture and the matrix that places it in the view.
 */
public class StickerItem {
    public final Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
