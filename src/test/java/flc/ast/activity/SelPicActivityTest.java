/*
 * Drives the picture-choosing screen under Robolectric: start makes three pictures, grants the
 * image permission, sets the static feature type and builds the activity, waiting until its list
 * holds all three. Tests tap rows, press confirm and read which activity started and the static
 * input it got; selection reads each entry's selected flag. One test denies the permission and
 * answers utilcode's permission activity by hand.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The picture choice on a media store holding pictures this test makes, and without the
 * permission.
 */
@RunWith(RobolectricTestRunner.class)
public class SelPicActivityTest {
    private SelPicActivity start(int type) throws Exception {
        media(picture("pic0", 40, 30, 1, RED), picture("pic1", 40, 30, 1, GREEN), picture("pic2", 40, 30, 1, BLUE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The feature type is static, so it is set before the build; each test sets it itself, as
        // nothing here resets it.
        SelPicActivity.type = type;
        SelPicActivity activity = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        // The list reaching three entries marks the end of loading; the looper is then drained so
        // work posted to the views has run.
        idleUntil(() -> SelPicActivity.getPicList(activity).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(SelPicActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so this relies on
        // start having bound all rows.
        activity.mDataBinding.rvPics.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singlePictureFeatureTakesTheLastTappedPicture() throws Exception {
        SelPicActivity activity = start(SelPicActivity.CUT);
        assertEquals(View.VISIBLE, activity.mDataBinding.rvPics.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.tvEmpty.getVisibility());
        assertEquals(3, activity.mDataBinding.rvPics.getAdapter().getItemCount());

        activity.mDataBinding.tvConfirm.performClick();
        assertEquals("Choose a picture", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The single-picture mode keeps one choice: tapping row 2 after row 0 clears row 0, giving
        // false, false, true.
        tap(activity, 0);
        tap(activity, 2);
        assertEquals(Arrays.asList(false, false, true), selection(activity));
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(PicCutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // PicCutActivity gets its input through a static field, here the path of the third
        // picture.
        assertEquals(Media.files.get(2), PicCutActivity.imgPath);

        activity.mDataBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiPictureFeaturesTakeSeveralPictures() throws Exception {
        SelPicActivity activity = start(SelPicActivity.STITCH_V);
        tap(activity, 1);
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals("Choose at least 2 pictures", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is still chosen from before; row 2 is tapped twice, so it toggles on and off
        // again, leaving rows 0 and 1.
        tap(activity, 0);
        tap(activity, 2);
        tap(activity, 2);
        assertEquals(Arrays.asList(true, true, false), selection(activity));
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(OriActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(OriActivity.type);
        assertEquals(Media.files.subList(0, 2), OriActivity.listPath);

        // The type is read when confirm is pressed: switching it to PUZZLE without new taps sends
        // the same two paths to PuzzleActivity with the combine title.
        SelPicActivity.type = SelPicActivity.PUZZLE;
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(PuzzleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Media.files.subList(0, 2), PuzzleActivity.listPath);
        assertEquals(activity.getString(flc.ast.R.string.combine_pic), PuzzleActivity.title);
    }

    @Test
    public void deniedPermissionShowsTheEmptyView() {
        // Denied, the screen starts utilcode's transparent activity from the application; the test
        // builds it from that intent, checks it asked for READ_MEDIA_IMAGES alone and answers with
        // a denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelPicActivity.type = SelPicActivity.CUT;
        SelPicActivity activity = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        String[] asked = shadowOf(trans).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(asked));
        trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Draining the looper lets the denial reach the screen, which hides the list and shows the
        // empty view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.mDataBinding.rvPics.getVisibility());
        assertEquals(View.VISIBLE, activity.mDataBinding.tvEmpty.getVisibility());
    }

    private static List<Boolean> selection(SelPicActivity activity) {
        List<Boolean> list = new ArrayList<>();
        for (flc.ast.bean.MyPicBean bean : SelPicActivity.getPicList(activity)) {
            list.add(bean.isSelect());
        }
        return list;
    }
}
