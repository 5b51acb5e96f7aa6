package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicFilterActivityTest {
    private PicFilterActivity activity;

    /** Picks a filter and returns the shown picture's colour. */
    private int filter(int position) {
        Drawable before = activity.mDataBinding.ivImg.getDrawable();
        activity.mDataBinding.rvFilter.scrollToPosition(position);
        idleUntil(() -> activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position) != null);
        activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> activity.mDataBinding.ivImg.getDrawable() != before);
        return ((BitmapDrawable) activity.mDataBinding.ivImg.getDrawable()).getBitmap().getPixel(10, 10);
    }

    /** Each filter tints the original, see-through ones by their alpha; "original" gives it back; the save keeps the last. */
    @Test
    public void filtersFromTheOriginalAndSaves() throws Exception {
        media();
        PicFilterActivity.imgPath = picture("filter", 40, 20, 1, 0xFFFFFFFF);
        activity = Robolectric.buildActivity(PicFilterActivity.class).setup().get();
        idleUntil(() -> activity.mDataBinding.ivImg.getDrawable() != null);
        assertEquals(0xFFC376F3, filter(2));
        assertEquals(0xFF6F7171, filter(3));
        assertEquals(0xFFAFFFAF, filter(8));
        assertEquals(0xFFFFFFFF, filter(0));
        filter(4);
        activity.mDataBinding.ivSave.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
        assertEquals(0xFF505151, saved.getPixel(30, 15));
    }
}
