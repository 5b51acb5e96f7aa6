/*
 * Runs ImgEditActivity end to end on generated pictures with native graphics. Each test starts the
 * editor on one EditFunc, works its panel through clicks and touches, applies, saves and decodes
 * the picture returned under ret_uri. start builds the intent from the picture path and the
 * function's ordinal. It then idles until the picture is loaded and whether a panel is open
 * matches the toolbar's visibility. Saved colours are compared with near rather than exactly, and
 * in a 160-wide picture the red and green parts meet at x = 84.
 */
package com.valtaza.imgedit;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.valtaza.imgedit.fragment.AddTextFragment;
import com.valtaza.imgedit.fragment.PaintFragment;
import com.valtaza.imgedit.view.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.Arrays;

import app.imgedit.ids.EditFunc;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEditActivityTest {
    private ImgEditActivity activity;

    @Before
    public void setUp() {
        media();
    }

    /**
     * Starts the editor on a w x h picture, red left of x = w * 21 / 40 and green right of it, and
     * waits until the type's function is open.
     */
    private void start(EditFunc type, int w, int h) throws Exception {
        // For w = 160, 21 of the 40 columns make the red part 160 * 21 / 40 = 84 pixels wide.
        int[] colours = new int[40];
        Arrays.fill(colours, GREEN);
        Arrays.fill(colours, 0, 21, RED);
        start(type, picture("in", w, h, 40, colours));
    }

    /** Starts the editor on the picture at path and waits until the type's function is open. */
    private void start(EditFunc type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgEditActivity.class)
                .putExtra(ImgEditActivity.KEY_IMG_PATH, path).putExtra(ImgEditActivity.KEY_EDIT_TYPE, type.ordinal());
        activity = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
        // The panel check waits until the function's fragment has a view exactly when the toolbar
        // is visible, so a test begins only once the two agree.
        idleUntil(() -> activity.getMainBit() != null && (panel() != null) == (activity.mDataBinding.llToolbar.getVisibility() == View.VISIBLE));
    }

    private Fragment panel() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_func_container);
        // Only a fragment that has a view counts as an open panel.
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    private void applyAndWait() {
        activity.mDataBinding.tvApply.performClick();
        // Waiting for the panel to close lets the next step see the applied picture.
        idleUntil(() -> panel() == null);
    }

    /** Saves, checks the result and returns the picture saved under ret_uri. */
    private TitleBar titleBar() {
        return (TitleBar) activity.mDataBinding.flTbContainer.getChildAt(0);
    }

    private Bitmap save() throws Exception {
        // The activity finishes after saving, so waiting for isFinishing puts the result checks
        // after the save.
        titleBar().e.performClick();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getParcelableExtra("ret_uri");
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Picks the colour in a picker shown by the click, and confirms it. */
    private static void pick(View button, ColorPicker picker, int r, int g, int b) {
        button.performClick();
        assertTrue(picker.isShowing());
        ((SeekBar) picker.findViewById(R.id.sb_red)).setProgress(r);
        ((SeekBar) picker.findViewById(R.id.sb_green)).setProgress(g);
        ((SeekBar) picker.findViewById(R.id.sb_blue)).setProgress(b);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertFalse(picker.isShowing());
    }

    /** Drags across the middle of the view. */
    private static void drag(View view) {
        // Drags from a quarter to three quarters of the width at half the height; on a 160 x 120
        // view that is x 40 to 120 at y = 60.
        touch(view, view.getWidth() / 4f, view.getHeight() / 2f, view.getWidth() * 3 / 4f, view.getHeight() / 2f);
    }

    /** Each channel within 64 (the album holds JPEGs). */
    private static boolean near(int colour, int expected) {
        // Shifts 0, 8 and 16 cover blue, green and red, and alpha is ignored. For example,
        // 0xFF1020F0 against 0xFF0000FF differs by 15, 32 and 16, so it is near.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((colour >> shift & 255) - (expected >> shift & 255)) >= 64) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void cropKeepsTheFrameAsShownOrOfTheChosenRatio() throws Exception {
        // 640 x 480 is loaded at 160 x 120: red, green over blue, yellow
        start(EditFunc.CROP, picture("in", 640, 480, 2, RED, GREEN, BLUE, YELLOW));
        assertEquals(View.VISIBLE, activity.mCropView.getVisibility());
        // the frame as it shows when the panel opens covers the whole picture
        applyAndWait();
        Bitmap whole = activity.getMainBit();
        assertEquals(160, whole.getWidth(), 1);
        assertEquals(120, whole.getHeight(), 1);
        int[] corners = {whole.getPixel(0, 0), whole.getPixel(whole.getWidth() - 1, 0),
                whole.getPixel(0, whole.getHeight() - 1), whole.getPixel(whole.getWidth() - 1, whole.getHeight() - 1)};
        assertArrayEquals(new int[]{RED, GREEN, BLUE, YELLOW}, corners);
        // The first menu entry reopens crop, and the panel's second child picks a ratio that makes
        // the saved crop square.
        activity.mDataBinding.llMenu.getChildAt(0).performClick();
        idleUntil(() -> panel() != null);
        ((ViewGroup) panel().getView()).getChildAt(1).performClick();
        applyAndWait();
        Bitmap saved = save();
        // The square is limited by the picture's height of 120.
        assertEquals(120, saved.getWidth(), 1);
        assertEquals(saved.getWidth(), saved.getHeight(), 1);
    }

    @Test
    public void paintDrawsStrokesInThePickedColour() throws Exception {
        start(EditFunc.PAINT, 160, 120);
        PaintFragment fragment = (PaintFragment) panel();
        pick(fragment.getView(), fragment.mColorPicker, 0, 0, 255);
        drag(activity.mDataBinding.paintView);
        applyAndWait();
        // Apply puts the stroke into the picture and clears the paint view's own bitmap.
        assertNull(activity.mDataBinding.paintView.getPaintBit());
        Bitmap saved = save();
        // (80, 60) lies on the stroke from x 40 to 120, while (120, 10) is above it and keeps its
        // green.
        assertTrue(near(saved.getPixel(80, 60), Color.BLUE));
        assertTrue(near(saved.getPixel(120, 10), GREEN));
    }

    @Test
    public void mosaicCoarsensThePictureUnderTheStroke() throws Exception {
        start(EditFunc.MOSAIC, 160, 120);
        drag(activity.mDataBinding.mosaicView);
        applyAndWait();
        Bitmap saved = save();
        // the 16-pixel block 80..96 spans the red / green edge at 84: one colour now
        assertTrue(near(saved.getPixel(82, 60), saved.getPixel(92, 60)));
        // (82, 10) is off the stroke and stays red, being left of 84.
        assertTrue(near(saved.getPixel(82, 10), Color.RED));
    }

    @Test
    public void stickerIsMergedIntoThePicture() throws Exception {
        start(EditFunc.STICKER, 160, 120);
        ((ViewGroup) panel().getView()).getChildAt(0).performClick();
        applyAndWait();
        Bitmap art = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_sticker1);
        Bitmap saved = save();
        // The picture's centre shows the art's pixel at (32, 32), and the top right corner stays
        // untouched.
        assertTrue(near(saved.getPixel(80, 60), art.getPixel(32, 32)));
        assertTrue(near(saved.getPixel(150, 10), GREEN));
    }

    @Test
    public void textIsWrittenInThePickedColour() throws Exception {
        start(EditFunc.ADD_TEXT, 160, 120);
        AddTextFragment fragment = (AddTextFragment) panel();
        EditText text = fragment.getView().findViewById(R.id.et_text);
        text.setText("HHHH");
        pick(fragment.getView().findViewById(R.id.tv_color), fragment.mColorPicker, 0, 0, 255);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        applyAndWait();
        Bitmap saved = save();
        int blue = 0;
        // Scans x 40 to 119 and y 40 to 61 (80 * 22 pixels); red and green pixels never have more
        // blue than green, so only text pixels are counted.
        for (int i = 0; i < 80 * 22; i++) {
            int p = saved.getPixel(40 + i % 80, 40 + i / 80);
            blue += Color.blue(p) > Color.green(p) ? 1 : 0;
        }
        assertTrue("blue pixels: " + blue, blue > 30);
    }

    @Test
    public void toolbarBackDropsTheEditAndBackOnTheMenuLeaves() throws Exception {
        start(EditFunc.PAINT, 160, 120);
        Bitmap before = activity.getMainBit();
        drag(activity.mDataBinding.paintView);
        activity.mDataBinding.tvBack.performClick();
        idleUntil(() -> panel() == null);
        // Back drops the stroke: the main picture is the same object and the paint bitmap is
        // cleared.
        assertSame(before, activity.getMainBit());
        assertNull(activity.mDataBinding.paintView.getPaintBit());
        assertEquals(View.VISIBLE, activity.mDataBinding.llMenu.getVisibility());
        activity.mDataBinding.llMenu.getChildAt(0).performClick();
        idleUntil(() -> panel() != null);
        assertEquals(View.VISIBLE, activity.mCropView.getVisibility());
        // Back with a panel open only closes the panel; the title bar's first child then finishes
        // the activity.
        activity.onBackPressed();
        idleUntil(() -> panel() == null);
        assertFalse(activity.isFinishing());
        titleBar().getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSaveSetsNoResult() throws Exception {
        start(EditFunc.MAIN, 160, 120);
        // Media.fail makes the save fail, after which the activity finishes with RESULT_CANCELED
        // and shows the save_failure toast.
        Media.fail = true;
        activity.save();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.save_failure), toastText());
    }

    /** Half of the 320 x 470 screen is 160 x 235: 1280 x 960 fits at 1/8, not at 1/4. */
    @Test
    public void pictureIsSampledByAPowerOfTwoToHalfTheScreen() throws Exception {
        // Sampling at 1/4 would give 320 x 240, larger than 160 x 235; 1/8 gives 160 x 120.
        start(EditFunc.MAIN, 1280, 960);
        assertEquals(160, activity.getMainBit().getWidth());
        assertEquals(120, activity.getMainBit().getHeight());
    }

    @Test
    public void editTypeIsTheFunctionsOrdinal() throws Exception {
        start(EditFunc.FILTER, 160, 120);
        // a function without a panel keeps the main menu
        assertNull(panel());
        assertEquals(View.VISIBLE, activity.mDataBinding.llMenu.getVisibility());
        // Any value outside 0 to values().length - 1 falls back to MAIN.
        assertEquals(EditFunc.PAINT, activity.getFuncByType(EditFunc.PAINT.ordinal()));
        assertEquals(EditFunc.MAIN, activity.getFuncByType(-1));
        assertEquals(EditFunc.MAIN, activity.getFuncByType(EditFunc.values().length));
    }
}
