package com.valtaza.jigsaw.pinct;

import static flc.ast.activity.PuzzleActivityTest.at;
import static flc.ast.activity.PuzzleActivityTest.idleUntil;
import static flc.ast.activity.PuzzleActivityTest.picture;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.valtaza.jigsaw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.activity.PuzzleActivityTest.Album;

/** Long picture: from the screen's start with two pictures made here to the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinChangTuActivityTest {
    @Test
    public void stitchesThePicturesTopToBottomAndSavesThem() throws IOException {
        Album album = Robolectric.setupContentProvider(Album.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinChangTuActivity.class)
                .putStringArrayListExtra("path", new ArrayList<>(Arrays.asList(
                        picture("wide.png", 100, 50, Color.RED), picture("square.png", 50, 50, Color.BLUE))));
        PinChangTuActivity activity = Robolectric.buildActivity(PinChangTuActivity.class, intent).setup().get();
        ImageView shown = activity.findViewById(R.id.ivPinct);
        idleUntil(() -> shown.getDrawable() != null);
        ((TitleBar) ((ViewGroup) activity.findViewById(R.id.llPinct)).getChildAt(0)).e.performClick();
        idleUntil(activity::isFinishing);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.save_success), toast.getText().toString());
        // Both at the screen's width: the wide one a third of the height, the square one the rest.
        Bitmap saved = album.last();
        assertEquals(saved.getWidth() * 3 / 2, saved.getHeight());
        assertEquals(Color.RED, at(saved, 0.5, 0.3));
        assertEquals(Color.BLUE, at(saved, 0.5, 0.37));
    }
}
