/*
 * Checks that the long-picture screen, started with a wide picture and a square one, shows the
 * result, saves it on the title bar's action, finishes with the success toast, and stacks the two
 * pictures top to bottom. The media store is registered before the screen starts, so the saved
 * picture can be read back with album().
 */
package com.valtaza.jigsaw.pinct;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.bar.TitleBar;
import com.valtaza.jigsaw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Long picture: from the screen's start with two pictures made here to the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinChangTuActivityTest {
    @Test
    public void stitchesThePicturesTopToBottomAndSavesThem() throws IOException {
        media();
        // The 100 x 50 picture is red and comes first; the 50 x 50 picture is blue and comes
        // second, so the list order is the order stacked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinChangTuActivity.class)
                .putStringArrayListExtra("path", new ArrayList<>(Arrays.asList(
                        picture("wide", 100, 50, 1, RED), picture("square", 50, 50, 1, BLUE))));
        PinChangTuActivity activity = Robolectric.buildActivity(PinChangTuActivity.class, intent).setup().get();
        ImageView shown = activity.findViewById(R.id.ivPinct);
        // The picture is built off the main thread, so the test waits until the image view holds
        // it before saving.
        idleUntil(() -> shown.getDrawable() != null);
        ((TitleBar) ((ViewGroup) activity.findViewById(R.id.llPinct)).getChildAt(0)).e.performClick();
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.save_success), toastText());
        // Both at the screen's width: the wide one a third of the height, the square one the rest.
        Bitmap saved = album();
        // At width W, the wide picture is W/2 tall and the square one is W tall, so the height is
        // 3W/2. The red part ends at a third of the height, about 0.333.
        assertEquals(saved.getWidth() * 3 / 2, saved.getHeight());
        assertEquals(RED, at(saved, 0.5, 0.3));
        // 0.37 lies just below the red third, in the blue part.
        assertEquals(BLUE, at(saved, 0.5, 0.37));
    }
}
