/*
 * Blur backend: prepare sizes resources, blur copies input to output, release frees.
 */
package app.imgedit.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEngine {
    void blur(Bitmap bitmap, Bitmap bitmap2);

    boolean prepare(Context context, Bitmap bitmap, float f);

    void release();
}
