/*
 * Runs the same leave-with-confirmation check on each editing screen: check builds the screen,
 * opens the tip dialog from its back button, cancels it, opens it again with the system back press
 * and confirms, expecting the screen to finish only after OK. backCancelOk sets each screen's
 * static input before building it.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.RED;
import static flc.ast.TestSupport.picture;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import flc.ast.R;

/** Every editing screen: back shows the tip dialog, cancel closes it, OK leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {
    private static void check(Class<? extends Activity> screen, int backId, int cancelId, int okId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(backId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cancelId).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The system back press reopens the same dialog object that the back button showed, so the
        // earlier reference is checked again.
        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(okId).performClick();
        assertFalse(dialog.isShowing());
        // The screen's simple name is the failure message, naming which screen broke.
        assertTrue(screen.getSimpleName(), activity.isFinishing());
    }

    @Test
    public void backCancelOk() throws Exception {
        String tip = picture("tip", 4, 4, 1, RED);
        OriActivity.listPath = Collections.singletonList(tip);
        check(OriActivity.class, R.id.ivLeft, R.id.tvTipCancel, R.id.tvTipOk);
        PicCutActivity.imgPath = "";
        check(PicCutActivity.class, R.id.ivCutBack, R.id.tvTipCancel, R.id.tvTipOk);
        PicDecalActivity.imgPath = "";
        check(PicDecalActivity.class, R.id.ivDecalBack, R.id.tvTipCancel, R.id.tvTipOk);
        PicRotateActivity.imgPath = "";
        // The rotate, puzzle and placard screens use a dialog whose buttons have the iv_tip ids
        // instead of tvTip.
        check(PicRotateActivity.class, R.id.ivRotateBack, R.id.iv_tip_cancel, R.id.iv_tip_ok);
        PicDoodleActivity.imgPath = "";
        check(PicDoodleActivity.class, R.id.ivDoodleBack, R.id.tvTipCancel, R.id.tvTipOk);
        PicFilterActivity.imgPath = "";
        check(PicFilterActivity.class, R.id.ivFilterBack, R.id.tvTipCancel, R.id.tvTipOk);
        PicMosaicActivity.imgPath = "";
        check(PicMosaicActivity.class, R.id.ivMosaicBack, R.id.tvTipCancel, R.id.tvTipOk);
        PuzzleActivity.listPath = Arrays.asList(tip, tip);
        check(PuzzleActivity.class, R.id.ivPuzzleBack, R.id.iv_tip_cancel, R.id.iv_tip_ok);
        // PlacardActivity takes the same one-picture list given to OriActivity.
        PlacardActivity.mPaths = OriActivity.listPath;
        check(PlacardActivity.class, R.id.ivPlacardBack, R.id.iv_tip_cancel, R.id.iv_tip_ok);
    }
}
