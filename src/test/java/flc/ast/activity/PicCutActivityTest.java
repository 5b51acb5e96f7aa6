/*
 * Checks the crop screen on a 100×50 picture coloured red then blue across its width, loaded from
 * the static imgPath. Setup waits until the crop frame has a width. Each test then picks a ratio
 * from rvCut by position, may drag the frame, and saves the framed part. Free at 0, 1:1 at 1 and a
 * 1:2 width-over-height frame at 2 are the positions used.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicCutActivityTest {
    private PicCutActivity activity;

    @Before
    public void setUp() throws Exception {
        media();
        PicCutActivity.imgPath = picture("cut", 100, 50, 2, RED, BLUE);
        activity = Robolectric.buildActivity(PicCutActivity.class).setup().get();
        // The crop frame has zero width until the picture is laid out, so tests must not read it
        // before this wait ends.
        idleUntil(() -> activity.mDataBinding.cropView.getCropRect().width() > 0);
    }

    private void chooseRatio(int position) {
        activity.mDataBinding.rvCut.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The 1:1 frame, centred on a 2:1 picture, saves its middle square. */
    @Test
    public void savesTheFramedPart() {
        // A 1:1 frame on 100×50 is 50×50, centred at x 25 to 75. Saved x 20 is picture x 45, which
        // is red, and saved x 30 is picture x 55, which is blue.
        chooseRatio(1);
        activity.mDataBinding.ivSave.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(50, saved.getWidth());
        assertEquals(50, saved.getHeight());
        assertEquals(RED, saved.getPixel(20, 25));
        assertEquals(BLUE, saved.getPixel(30, 25));
    }

    /** Free covers the picture, a ratio keeps width over height, a drag moves the frame inside the picture. */
    @Test
    public void ratiosAndDrag() {
        RectF shown = activity.mDataBinding.ivImage.getBitmapRect();
        // In free mode the frame equals the rectangle where the bitmap is shown.
        assertEquals(shown, activity.mDataBinding.cropView.getCropRect());
        chooseRatio(2);
        RectF frame = activity.mDataBinding.cropView.getCropRect();
        assertEquals(0.5f, frame.width() / frame.height(), 0.01f);
        // The 0.5 ratio frame is as tall as the shown picture, so its width is half that height.
        assertEquals(shown.height(), frame.height(), 0.01f);
        // The drag overshoots by 500 pixels, and the frame is held inside the picture, so its
        // right and bottom edges stop on the picture's edges.
        touch(activity.mDataBinding.cropView, frame.centerX(), frame.centerY(), frame.centerX() + 500, frame.centerY() + 500);
        frame = activity.mDataBinding.cropView.getCropRect();
        assertEquals(shown.right, frame.right, 0.01f);
        assertEquals(shown.bottom, frame.bottom, 0.01f);
        chooseRatio(0);
        // Going back to free resets the frame to the whole shown picture, and the save then keeps
        // the full width of 100.
        assertEquals(shown, activity.mDataBinding.cropView.getCropRect());
        activity.mDataBinding.ivSave.performClick();
        assertEquals(100, savedPicture(activity).getWidth());
    }
}
