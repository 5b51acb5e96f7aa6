/*
 * Checks the mosaic screen on a 100×50 yellow picture. A pattern from rvMosaic is painted by
 * dragging across pbHbDb, and the eraser restores the picture along a second drag. The save keeps
 * the picture's own 100×50 size rather than the view's.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicMosaicActivityTest {
    /** The chosen pattern is painted where the finger went, the eraser takes it off, the picture keeps its size. */
    @Test
    public void paintsErasesAndSaves() throws Exception {
        media();
        PicMosaicActivity.imgPath = picture("mosaic", 100, 50, 1, YELLOW);
        PicMosaicActivity activity = Robolectric.buildActivity(PicMosaicActivity.class).setup().get();
        // Painting needs the paint bitmap, which exists only after the picture has loaded.
        idleUntil(() -> activity.mDataBinding.pbHbDb.getPaintBit() != null);
        View view = activity.mDataBinding.pbHbDb;
        RectF shown = activity.mDataBinding.ivImg.getBitmapRect();
        activity.mDataBinding.rvMosaic.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The drag runs along the middle row from 16 pixels inside the left edge to 16 inside the
        // right edge.
        touch(view, shown.left + 16, shown.centerY(), shown.right - 16, shown.centerY());
        activity.mDataBinding.ivMosaicEraser.performClick();
        // Erasing from the centre to the right edge takes the pattern off the right half only.
        touch(view, shown.centerX(), shown.centerY(), shown.right, shown.centerY());
        activity.mDataBinding.ivMosaicSave.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(100, saved.getWidth());
        assertEquals(50, saved.getHeight());
        // Picture x 20 on the middle row is painted and not erased, so it shows the pattern's
        // colour; y 5 lies above the stroke and x 80 was erased, so both stay yellow.
        assertEquals(0xFF26A69A, saved.getPixel(20, 25));
        assertEquals(YELLOW, saved.getPixel(20, 5));
        assertEquals(YELLOW, saved.getPixel(80, 25));
    }
}
