/*
 * Checks the rotate screen on a 40×20 picture made of four coloured quarters. btnRight flips it
 * left to right, btnLeft turns it clockwise by quarters, and ivRight saves. Corner pixels of the
 * saved picture show which way it faces.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicRotateActivityTest {
    private PicRotateActivity activity;

    @Before
    public void setUp() throws Exception {
        media();
        // quarters: top left red, top right blue, bottom left green, bottom right yellow
        PicRotateActivity.imgPath = picture("rotate", 40, 20, 2, RED, BLUE, GREEN, YELLOW);
        activity = Robolectric.buildActivity(PicRotateActivity.class).setup().get();
        // The wait ends once the touch view reports the rectangle where the bitmap is shown.
        idleUntil(() -> activity.mDataBinding.imgTouch.getBitmapRect() != null);
    }

    /** The left-right flip shown on screen is the one saved. */
    @Test
    public void savesTheFlip() {
        activity.mDataBinding.btnRight.performClick();
        // The flip shows rotateImageView in place of the plain image.
        assertEquals(View.VISIBLE, activity.mDataBinding.rotateImageView.getVisibility());
        activity.mDataBinding.ivRight.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
        // After the flip, blue is top left, red top right and yellow bottom left.
        assertEquals(BLUE, saved.getPixel(5, 5));
        assertEquals(RED, saved.getPixel(35, 5));
        assertEquals(YELLOW, saved.getPixel(5, 15));
    }

    /** Saving waits for an edit; quarter turns go clockwise and wrap at 360. */
    @Test
    public void quarterTurns() {
        activity.mDataBinding.ivRight.performClick();
        // Saving before any edit only shows the prompt toast.
        assertEquals(activity.getString(R.string.edit_prompt1), toastText());
        for (int i = 0; i < 4; i++) {
            activity.mDataBinding.btnLeft.performClick();
        }
        // Four quarter turns wrap to 0 rather than 360.
        assertEquals(0f, activity.mDataBinding.rotateImageView.getRotateAngle(), 0f);
        activity.mDataBinding.btnLeft.performClick();
        activity.mDataBinding.ivRight.performClick();
        Bitmap saved = savedPicture(activity);
        // One clockwise turn makes 40×20 into 20×40. Top left becomes the old bottom left (green),
        // top right the old top left (red), and bottom right the old top right (blue).
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        assertEquals(GREEN, saved.getPixel(5, 5));
        assertEquals(RED, saved.getPixel(15, 5));
        assertEquals(BLUE, saved.getPixel(15, 35));
    }
}
