/*
 * Checks the doodle screen. Touch strokes on pbHbDb are drawn over a yellow picture, with the
 * colour from rvColor and the width from sbHb. An eraser mode shows sbDb, and the save captures
 * the doodle view at the view's own size. The second test builds the screen with an empty path and
 * only switches between tools.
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
public class PicDoodleActivityTest {
    /** Strokes in the chosen colour and width (never under 5), the eraser, and the saved drawing over the picture. */
    @Test
    public void drawsErasesAndSaves() throws Exception {
        media();
        PicDoodleActivity.imgPath = picture("doodle", 100, 50, 1, YELLOW);
        PicDoodleActivity activity = Robolectric.buildActivity(PicDoodleActivity.class).setup().get();
        idleUntil(() -> activity.mDataBinding.ivImg.getDrawable() != null);
        View view = activity.mDataBinding.pbHbDb;
        RectF shown = activity.mDataBinding.ivImg.getBitmapRect();
        // Two rows 30 pixels above and below the shown picture's middle keep the two strokes from
        // overlapping.
        int y1 = (int) shown.centerY() - 30, y2 = (int) shown.centerY() + 30;
        // Colour item 2 is the one checked as 0xFFE12D2D below.
        activity.mDataBinding.rvColor.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Progress 0 still draws a stroke, because the width never goes under 5. So y1 + 1 is red,
        // while y1 + 5 is past its half-width and stays yellow.
        activity.mDataBinding.sbHb.setProgress(0);
        touch(view, 20, y1, 300, y1);
        // Progress 20 gives a stroke thick enough to reach y2 + 8.
        activity.mDataBinding.sbHb.setProgress(20);
        touch(view, 20, y2, 300, y2);
        activity.mDataBinding.tvEraser.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.sbDb.getVisibility());
        // The eraser runs from x 200 to 310 on the second row, so x 260 shows the yellow picture
        // again while x 100 keeps the red stroke.
        touch(view, 200, y2, 310, y2);
        activity.mDataBinding.tvSave.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(activity.mDataBinding.doodleView.getWidth(), saved.getWidth());
        assertEquals(activity.mDataBinding.doodleView.getHeight(), saved.getHeight());
        int red = 0xFFE12D2D;
        assertEquals(red, saved.getPixel(100, y1 + 1));
        assertEquals(YELLOW, saved.getPixel(100, y1 + 5));
        assertEquals(red, saved.getPixel(100, y2 + 8));
        assertEquals(YELLOW, saved.getPixel(260, y2));
    }

    /** With no picture the tools still switch. */
    @Test
    public void toolsSwitchWithNoPicture() {
        // An empty path means no picture is loaded, and the tool buttons must still switch the
        // visible bar.
        PicDoodleActivity.imgPath = "";
        PicDoodleActivity activity = Robolectric.buildActivity(PicDoodleActivity.class).setup().get();
        activity.mDataBinding.tvEraser.performClick();
        activity.mDataBinding.tvPaint.performClick();
        assertEquals(View.VISIBLE, activity.mDataBinding.sbHb.getVisibility());
    }
}
