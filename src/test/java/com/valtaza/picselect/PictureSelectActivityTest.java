package com.valtaza.picselect;

import static com.valtaza.picselect.TestMedia.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.BaseSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    @Test
    public void loadsTheMediaNumbersThePicksInEveryListAndPreviews() throws Exception {
        TestMedia.setUp();
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        BaseSelectFragment[] lists = activity.getSupportFragmentManager().getFragments().toArray(new BaseSelectFragment[0]);
        TestMedia.idleUntil(() -> lists[0].getMedia().size() == 3);
        assertEquals("[a.png, b.png, clip.mp4][a.png, b.png][clip.mp4]", names(lists[0]) + names(lists[1]) + names(lists[2]));

        // b from the pictures, then the clip from the videos: numbered 1 and 2 in the list of all
        activity.findViewById(R.id.tvSelectPhoto).performClick();
        item(lists[1], 1).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        item(lists[2], 0).performClick();
        activity.findViewById(R.id.tvSelectAll).performClick();
        assertEquals(View.GONE, item(lists[0], 0).findViewById(R.id.tvSelectPos).getVisibility());
        assertEquals("1 2 Confirm (2)", pos(lists[0], 1) + " " + pos(lists[0], 2) + " " + text(activity, R.id.tvSelectConfirm));
        // unpicking b in the list of all renumbers the clip in the list of videos
        item(lists[0], 1).performClick();
        activity.findViewById(R.id.tvSelectVideo).performClick();
        assertEquals("1 Confirm (1)", pos(lists[2], 0) + " " + text(activity, R.id.tvSelectConfirm));
        assertEquals(Arrays.asList(lists[2].getMedia().get(0)), activity.mSelected);

        activity.goPreview(1, 0);
        assertEquals(TestMedia.uri(2).toString(),
                shadowOf((VideoView) activity.findViewById(R.id.vvPreview)).getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.ivPreview).getVisibility());
        assertEquals("1", text(activity, R.id.tvPreviewPick));
        activity.findViewById(R.id.flPreview).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.flPreview).getVisibility());
        activity.goPreview(0, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flPreview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPreview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vvPreview).getVisibility());
        assertEquals("Pick", text(activity, R.id.tvPreviewPick));
    }

    private static String names(BaseSelectFragment list) {
        return list.getMedia().stream().map(SelectMediaEntity::getMediaName).collect(Collectors.toList()).toString();
    }

    private static String pos(BaseSelectFragment list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tvSelectPos)).getText().toString();
    }

    private static String text(PictureSelectActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
