/*
 * Checks the sticker screen. A 100×50 red picture is loaded from the static imgPath, the first
 * sticker from rvSticker is placed, and the save captures the decal view at the view's own size,
 * not the picture's. Without a sticker, the save leaves the album empty.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicDecalActivityTest {
    private PicDecalActivity activity;

    @Before
    public void setUp() throws Exception {
        media();
        PicDecalActivity.imgPath = picture("decal", 100, 50, 1, RED);
        activity = Robolectric.buildActivity(PicDecalActivity.class).setup().get();
        // The wait ends once the picture is set on the image view, so the shown rectangle read
        // later is valid.
        idleUntil(() -> activity.mDataBinding.ivImage.getDrawable() != null);
    }

    /** The picture and the sticker over it are saved, without the sticker's handles. */
    @Test
    public void savesPictureWithSticker() {
        activity.mDataBinding.rvSticker.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.mDataBinding.ivSave.performClick();
        Bitmap saved = savedPicture(activity);
        int w = activity.mDataBinding.decalView.getWidth();
        int h = activity.mDataBinding.decalView.getHeight();
        // The saved picture matches the decal view's size, so pixels can be addressed in view
        // coordinates.
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), 2131231324);
        int sw = sticker.getWidth();
        // The sticker's own middle pixel, read with sw / 2 for both coordinates, must appear at
        // the view's centre, so the new sticker is placed centred.
        assertEquals(sticker.getPixel(sw / 2, sw / 2), saved.getPixel(w / 2, h / 2));
        RectF shown = activity.mDataBinding.ivImage.getBitmapRect();
        // Five pixels inside the shown picture's left edge lies outside the sticker and must still
        // be the picture's red.
        assertEquals(RED, saved.getPixel((int) shown.left + 5, (int) shown.centerY()));
        // no delete handle on the sticker's corner
        assertEquals(RED, saved.getPixel((w - sw) / 2 + 1, (h - sw) / 2 + 1));
    }

    @Test
    public void saveRefusedWithoutSticker() {
        activity.mDataBinding.ivSave.performClick();
        // Three seconds of looper time let any delayed save run before the check that nothing was
        // saved.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Media.saved.isEmpty());
    }
}
