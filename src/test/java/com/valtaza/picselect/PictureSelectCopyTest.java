package com.valtaza.picselect;

import static com.valtaza.picselect.TestMedia.idleUntil;
import static com.valtaza.picselect.TestMedia.item;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.BaseSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.R;

/** The picker's previews (MultiAdListener 19, 20, default) and copy (MultiTaskHandler) as the join wires them. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectCopyTest {
    @Test
    public void picksThroughThePreviewsAndCopiesReusingSameSizeCopies() throws Exception {
        File[] files = TestMedia.setUp();
        PictureSelectActivity activity = start();
        BaseSelectFragment[] lists = activity.getSupportFragmentManager().getFragments().toArray(new BaseSelectFragment[0]);
        item(lists[0], 0).findViewById(R.id.tvSelectPreview).performClick();
        activity.findViewById(R.id.tvPreviewPick).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvPreviewPick)).getText().toString());
        activity.findViewById(R.id.flPreview).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        item(lists[2], 0).findViewById(R.id.tvSelectPreview).performClick();
        activity.findViewById(R.id.tvPreviewPick).performClick();
        activity.findViewById(R.id.flPreview).performClick();
        activity.findViewById(R.id.tvSelectPhoto).performClick();
        item(lists[1], 1).performClick();
        // a stale copy of a.png (other size) and a same-size copy of b.png with other bytes
        File dir = new File(activity.getFilesDir(), "copy");
        dir.mkdirs();
        Files.write(new File(dir, "a.png").toPath(), new byte[10]);
        byte[] sameSize = new byte[(int) files[1].length()];
        Files.write(new File(dir, "b.png").toPath(), sameSize);

        activity.findViewById(R.id.tvSelectConfirm).performClick();
        idleUntil(activity::isFinishing);
        assertEquals(Arrays.asList(dir + "/a.png", dir + "/clip.mp4", dir + "/b.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("ret_paths"));
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), Files.readAllBytes(new File(dir, "a.png").toPath()));
        assertArrayEquals(Files.readAllBytes(files[2].toPath()), Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        assertArrayEquals(sameSize, Files.readAllBytes(new File(dir, "b.png").toPath()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Copying… 66%", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());

        // a copy that fails keeps the picker open with a toast
        activity = start();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        item((BaseSelectFragment) activity.getSupportFragmentManager().getFragments().get(2), 0).performClick();
        new File(dir, "clip.mp4").delete();
        files[2].delete();
        activity.findViewById(R.id.tvSelectConfirm).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Copying failed", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    private static PictureSelectActivity start() {
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        idleUntil(() -> ((BaseSelectFragment) activity.getSupportFragmentManager().getFragments().get(0)).getMedia().size() == 3);
        return activity;
    }
}
