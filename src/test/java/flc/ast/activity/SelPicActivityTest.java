package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture choice on a media store holding pictures this test makes, and without the
 * permission.
 */
@RunWith(RobolectricTestRunner.class)
public class SelPicActivityTest {
    private static final List<String> PATHS = new ArrayList<>();

    /** The media store: one row per picture in PATHS. */
    public static class FakeMedia extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < PATHS.size(); i++) {
                cursor.addRow(new Object[]{i + 1, PATHS.get(i), "p" + i + ".jpg", new File(PATHS.get(i)).length()});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private SelPicActivity start(int type) throws Exception {
        PATHS.clear();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(80 * i, 90, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PATHS.add(file.getPath());
        }
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelPicActivity.type = type;
        SelPicActivity activity = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        for (int i = 0; i < 500 && SelPicActivity.getPicList(activity).size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(SelPicActivity activity, int position) {
        activity.mDataBinding.rvPics.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void singlePictureFeatureTakesTheLastTappedPicture() throws Exception {
        SelPicActivity activity = start(SelPicActivity.CUT);
        assertEquals(View.VISIBLE, activity.mDataBinding.rvPics.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.tvEmpty.getVisibility());
        assertEquals(3, activity.mDataBinding.rvPics.getAdapter().getItemCount());

        activity.mDataBinding.tvConfirm.performClick();
        assertEquals("Choose a picture", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity, 0);
        tap(activity, 2);
        assertEquals(Arrays.asList(false, false, true), selection(activity));
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(PicCutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PATHS.get(2), PicCutActivity.imgPath);

        activity.mDataBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiPictureFeaturesTakeSeveralPictures() throws Exception {
        SelPicActivity activity = start(SelPicActivity.STITCH_V);
        tap(activity, 1);
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals("Choose at least 2 pictures", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity, 0);
        tap(activity, 2);
        tap(activity, 2);
        assertEquals(Arrays.asList(true, true, false), selection(activity));
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(OriActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(OriActivity.type);
        assertEquals(PATHS.subList(0, 2), OriActivity.listPath);

        SelPicActivity.type = SelPicActivity.PUZZLE;
        activity.mDataBinding.tvConfirm.performClick();
        assertEquals(PuzzleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PATHS.subList(0, 2), PuzzleActivity.listPath);
        assertEquals(activity.getString(flc.ast.R.string.combine_pic), PuzzleActivity.title);
    }

    @Test
    public void deniedPermissionShowsTheEmptyView() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelPicActivity.type = SelPicActivity.CUT;
        SelPicActivity activity = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        String[] asked = shadowOf(trans).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(asked));
        trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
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
