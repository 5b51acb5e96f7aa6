/*
 * Drives the picture picker over a media store of two pictures and one video. It checks the three
 * lists (all, pictures, videos) and the pick numbers they share. It also checks the preview's
 * video and picture modes and the copy made on confirm. Picks are made in one list and read back
 * in another, so all lists show one shared selection in pick order. The copy test places files in
 * the copy folder beforehand to show that an existing file of the same size is kept. A stale one
 * is rewritten, and a failed copy leaves the picker open.
 */
package com.valtaza.picselect;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.BaseSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import flc.ast.R;
import flc.ast.TestSupport;

/** The picker on a media store of two pictures and a video made here: its lists, preview and copy. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    @Test
    public void loadsTheMediaNumbersThePicksInEveryListAndPreviews() throws Exception {
        media();
        PictureSelectActivity activity = start();
        BaseSelectFragment[] lists = activity.getSupportFragmentManager().getFragments().toArray(new BaseSelectFragment[0]);
        // The fragments come back as all, pictures, videos, each listing names in store id order.
        assertEquals("[a.png, b.png, clip.mp4][a.png, b.png][clip.mp4]", names(lists[0]) + names(lists[1]) + names(lists[2]));

        // b from the pictures, then the clip from the videos: numbered 1 and 2 in the list of all
        activity.findViewById(R.id.tvSelectPhoto).performClick();
        item(lists[1], 1).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        item(lists[2], 0).performClick();
        activity.findViewById(R.id.tvSelectAll).performClick();
        // a.png is not picked, so its pick-number label is hidden.
        assertEquals(View.GONE, item(lists[0], 0).findViewById(R.id.tvSelectPos).getVisibility());
        // In the list of all, b.png is at position 1 and the clip at position 2, numbered in pick
        // order; the confirm button counts the picks.
        assertEquals("1 2 Confirm (2)", pos(lists[0], 1) + " " + pos(lists[0], 2) + " " + text(activity, R.id.tvSelectConfirm));
        // unpicking b in the list of all renumbers the clip in the list of videos
        item(lists[0], 1).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        assertEquals("1 Confirm (1)", pos(lists[2], 0) + " " + text(activity, R.id.tvSelectConfirm));
        // Only the clip is left in the activity's selection.
        assertEquals(Arrays.asList(lists[2].getMedia().get(0)), activity.mSelected);

        // This preview is of the clip, id 3, so the video view gets its content uri and the
        // picture view is hidden.
        activity.goPreview(1, 0);
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3).toString(),
                shadowOf((VideoView) activity.findViewById(R.id.vvPreview)).getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.ivPreview).getVisibility());
        // The pick button shows the clip's pick number, not "Pick".
        assertEquals("1", text(activity, R.id.tvPreviewPick));
        // Tapping the preview frame closes it.
        activity.findViewById(R.id.flPreview).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.flPreview).getVisibility());
        activity.goPreview(0, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flPreview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPreview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vvPreview).getVisibility());
        // The picture shown is not picked, so the button offers "Pick" instead of a number.
        assertEquals("Pick", text(activity, R.id.tvPreviewPick));
    }

    /** The previews (MultiAdListener 19, 20, default) and the copy (MultiTaskHandler) as the join wires them. */
    @Test
    public void picksThroughThePreviewsAndCopiesReusingSameSizeCopies() throws Exception {
        media();
        // Paths in store order: a.png, b.png, clip.mp4.
        File[] files = Media.files.stream().map(File::new).toArray(File[]::new);
        PictureSelectActivity activity = start();
        BaseSelectFragment[] lists = activity.getSupportFragmentManager().getFragments().toArray(new BaseSelectFragment[0]);
        // Opens the preview of a.png from the list of all and picks it there, which makes it pick
        // 1.
        item(lists[0], 0).findViewById(R.id.tvSelectPreview).performClick();
        activity.findViewById(R.id.tvPreviewPick).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvPreviewPick)).getText().toString());
        activity.findViewById(R.id.flPreview).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        // The clip is picked through its preview (pick 2); b.png is then picked straight from the
        // pictures list (pick 3).
        item(lists[2], 0).findViewById(R.id.tvSelectPreview).performClick();
        activity.findViewById(R.id.tvPreviewPick).performClick();
        activity.findViewById(R.id.flPreview).performClick();
        activity.findViewById(R.id.tvSelectPhoto).performClick();
        item(lists[1], 1).performClick();
        // a stale copy of a.png (other size) and a same-size copy of b.png with other bytes
        File dir = new File(activity.getFilesDir(), "copy");
        dir.mkdirs();
        // 10 bytes differs in size from a.png, so this stale copy must be replaced.
        Files.write(new File(dir, "a.png").toPath(), new byte[10]);
        // Zeros of exactly b.png's length: equal in size but not in content, to show that the size
        // alone decides reuse.
        byte[] sameSize = new byte[(int) files[1].length()];
        Files.write(new File(dir, "b.png").toPath(), sameSize);

        activity.findViewById(R.id.tvSelectConfirm).performClick();
        idleUntil(activity::isFinishing);
        // The returned paths follow pick order, a.png, clip, b.png, not store order.
        assertEquals(Arrays.asList(dir + "/a.png", dir + "/clip.mp4", dir + "/b.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("ret_paths"));
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), Files.readAllBytes(new File(dir, "a.png").toPath()));
        assertArrayEquals(Files.readAllBytes(files[2].toPath()), Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        // b.png still holds the zeros, so the same-size file was kept, not copied over.
        assertArrayEquals(sameSize, Files.readAllBytes(new File(dir, "b.png").toPath()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // 66 is two of three files in whole percent (2 * 100 / 3). The dialog is dismissed once
        // the copy ends.
        assertEquals("Copying… 66%", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());

        // a copy that fails keeps the picker open with a toast
        activity = start();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        item((BaseSelectFragment) activity.getSupportFragmentManager().getFragments().get(2), 0).performClick();
        // Deleting both the old copy and the source leaves the clip's copy nothing to reuse or
        // read.
        new File(dir, "clip.mp4").delete();
        files[2].delete();
        activity.findViewById(R.id.tvSelectConfirm).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Copying failed", toastText());
        // After a failed copy the picker stays open rather than returning paths.
        assertFalse(activity.isFinishing());
    }

    /** A media store holding pictures a.png (red) and b.png (blue) and a video clip.mp4, ids 1 to 3. */
    private static void media() throws IOException {
        TestSupport.media(picture("a.png", 40, 30, 1, RED), picture("b.png", 50, 30, 1, BLUE), picture("clip.mp4", 60, 30, 1, BLUE));
    }

    private static PictureSelectActivity start() {
        // The lists load off the main thread, so start waits until the list of all holds the three
        // entries.
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        idleUntil(() -> ((BaseSelectFragment) activity.getSupportFragmentManager().getFragments().get(0)).getMedia().size() == 3);
        return activity;
    }

    /** The laid-out item view at position of a list. */
    private static View item(BaseSelectFragment list, int position) {
        // A view holder exists only once the recycler view has laid out that position, hence the
        // wait.
        RecyclerView view = (RecyclerView) list.getView();
        idleUntil(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String names(BaseSelectFragment list) {
        // Gives names in list form, such as "[a.png, b.png]", to compare several lists in one
        // string.
        return list.getMedia().stream().map(SelectMediaEntity::getMediaName).collect(Collectors.toList()).toString();
    }

    private static String pos(BaseSelectFragment list, int position) {
        // The pick-number label of the item; it is empty or hidden when not picked.
        return ((TextView) item(list, position).findViewById(R.id.tvSelectPos)).getText().toString();
    }

    private static String text(PictureSelectActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
