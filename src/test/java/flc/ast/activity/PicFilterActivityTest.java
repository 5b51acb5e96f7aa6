/*
 * Checks the filter screen on a white 40×20 picture. Every filter starts from the original rather
 * than from the last result, thumbnails show each filter over a dark placeholder, and the save
 * keeps the last filter at the picture's size. The helpers scroll rvFilter first, because rows off
 * screen have no holder, then read a single pixel.
 */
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

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicFilterActivityTest {
    private PicFilterActivity activity;

    /** Picks a filter and returns the shown picture's colour. */
    private int filter(int position) {
        // The old drawable is kept so that the wait below ends only once a new filtered drawable
        // has been set.
        Drawable before = activity.mDataBinding.ivImg.getDrawable();
        activity.mDataBinding.rvFilter.scrollToPosition(position);
        idleUntil(() -> activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position) != null);
        activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> activity.mDataBinding.ivImg.getDrawable() != before);
        // Pixel 10,10 of the shown bitmap stands for the whole picture, which is one colour.
        return ((BitmapDrawable) activity.mDataBinding.ivImg.getDrawable()).getBitmap().getPixel(10, 10);
    }

    private int thumbnail(int position) {
        idleUntil(() -> activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position) != null);
        // The thumbnail colour is read at the centre of a screenshot of the row's image view.
        return at(shot(activity.mDataBinding.rvFilter.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.if_filter_image)), .5, .5);
    }

    /** Each filter tints the original, see-through ones by their alpha; "original" gives it back; the save keeps the last. */
    @Test
    public void filtersFromTheOriginalAndSaves() throws Exception {
        media();
        PicFilterActivity.imgPath = picture("filter", 40, 20, 1, 0xFFFFFFFF);
        activity = Robolectric.buildActivity(PicFilterActivity.class).setup().get();
        idleUntil(() -> activity.mDataBinding.ivImg.getDrawable() != null);
        // each thumbnail lightens the dark placeholder by its filter's colour; "original" keeps it
        assertEquals(0xFF212121, thumbnail(0));
        // Thumbnail 2 and filter 2 applied to white give the same colour.
        assertEquals(0xFFC376F3, thumbnail(2));
        assertEquals(0xFFC376F3, filter(2));
        assertEquals(0xFF6F7171, filter(3));
        assertEquals(0xFFAFFFAF, filter(8));
        // Filter 0 gives the white back after three other filters, so filters do not stack on one
        // another.
        assertEquals(0xFFFFFFFF, filter(0));
        filter(4);
        activity.mDataBinding.ivSave.performClick();
        Bitmap saved = savedPicture(activity);
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
        // The saved picture keeps filter 4 and the original 40×20 size.
        assertEquals(0xFF505151, saved.getPixel(30, 15));
    }
}
