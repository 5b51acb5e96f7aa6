/*
 * Checks the stitching screen, which reads its direction and its picture paths from static fields
 * before it is built. Each test sets those statics afresh, builds the screen, waits for the
 * stitched bitmap, clicks save and reads pixels of the saved picture. The expected sizes follow
 * the rule that every later picture is scaled to the first one's width or height.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OriActivityTest {
    @Before
    public void setUp() {
        // media() runs before each test, so the saved picture read later is this test's own.
        media();
    }

    /**
     * Title, stitched bitmap and save are checked in one pass. The title must name the chosen
     * direction before the test waits for the bitmap and clicks ivRight.
     */
    private Bitmap stitchAndSave(boolean vertical, String... paths) {
        OriActivity.type = vertical;
        OriActivity.listPath = Arrays.asList(paths);
        OriActivity activity = Robolectric.buildActivity(OriActivity.class).setup().get();
        assertEquals(activity.getString(vertical ? R.string.stitch_vertical : R.string.stitch_horizontal),
                activity.mDataBinding.tvTitle.getText().toString());
        idleUntil(() -> OriActivity.getOriBitmap(activity) != null);
        activity.mDataBinding.ivRight.performClick();
        return savedPicture(activity);
    }

    /** Top to bottom in list order, each at the first one's width, which is capped at 1024. */
    @Test
    public void stitchesTopToBottom() throws Exception {
        // Widths are 2048, 512 and 1024: the first one's 2048 is capped to 1024, and each picture
        // is scaled to that width. Heights become 20·1024/2048 = 10, 10·1024/512 = 20 and 40·1 =
        // 40, which add to 70, so y 5, 25 and 60 fall in red, green and blue.
        Bitmap saved = stitchAndSave(true, picture("a", 2048, 20, 1, RED), picture("b", 512, 10, 1, GREEN),
                picture("c", 1024, 40, 1, BLUE));
        assertEquals(1024, saved.getWidth());
        assertEquals(10 + 20 + 40, saved.getHeight());
        assertEquals(RED, saved.getPixel(1000, 5));
        assertEquals(GREEN, saved.getPixel(1000, 25));
        assertEquals(BLUE, saved.getPixel(1000, 60));
    }

    /** Side by side, the second at the first one's height. */
    @Test
    public void stitchesSideBySide() throws Exception {
        // The 10×10 green picture scaled to the first one's height of 40 becomes 40×40, giving a
        // width of 20 + 40 = 60; x 55 lies in the green part.
        Bitmap saved = stitchAndSave(false, picture("a", 20, 40, 1, RED), picture("b", 10, 10, 1, GREEN));
        assertEquals(20 + 40, saved.getWidth());
        assertEquals(40, saved.getHeight());
        assertEquals(RED, saved.getPixel(15, 35));
        assertEquals(GREEN, saved.getPixel(55, 35));
    }

    /** A picture that can't be read is left out, first or later. */
    @Test
    public void leavesOutAPictureThatCannotBeRead() throws Exception {
        String red = picture("a", 20, 40, 1, RED);
        // Both unreadable entries are skipped, the one in first place included, so red (20 wide)
        // and green (10 wide) give 30, and x 25 is green.
        Bitmap saved = stitchAndSave(false, unreadable(), red, unreadable(), picture("b", 10, 40, 1, GREEN));
        assertEquals(20 + 10, saved.getWidth());
        assertEquals(GREEN, saved.getPixel(25, 35));
    }
}
