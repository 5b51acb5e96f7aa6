/*
 * Drives the pre-draw listener of ShapeBlurView by dispatching pre-draw on a 480 x 800 decor view.
 * The decor view holds a FrameLayout stacking a 400 x 400 view, the 400 x 200 blur view and
 * another 400 x 400 view. Each test either keeps the RenderScriptBlur the view starts with or
 * swaps in Engine, which counts prepare and blur calls and records the bitmap and radius it gets.
 * The counted views record how often each is drawn, which shows where the blur view stops
 * rendering what lies behind it.
 */
package app.blur.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.RenderScript;
import android.view.View;
import android.widget.FrameLayout;

import app.imgedit.blur.BlurEngine;
import app.imgedit.blur.RenderScriptBlur;

import net.center.blurview.ShapeBlurView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A ShapeBlurView over two views in an activity; frames are started by dispatching pre-draw. */
@RunWith(RobolectricTestRunner.class)
public class BlurPreDrawListenerTest {
    private View decor;
    private ShapeBlurView blur;
    /**
     * Draw counts of the view behind the blur view and of the view above it.
     */
    private final int[] draws = new int[2];
    private final Engine engine = new Engine();

    /** Records what the listener asks of it. */
    static class Engine implements BlurEngine {
        /**
         * Set to false to make the listener see a failed prepare.
         */
        boolean prepareResult = true;
        int prepares, blurs;
        float radius;
        Bitmap prepared;

        public boolean prepare(Context context, Bitmap bitmap, float radius) {
            prepares++;
            prepared = bitmap;
            this.radius = radius;
            return prepareResult;
        }

        public void blur(Bitmap in, Bitmap out) {
            blurs++;
        }

        public void release() {
        }
    }

    private View counted(Context context, int i) {
        return new View(context) {
            @Override
            public void draw(Canvas canvas) {
                draws[i]++;
                super.draw(canvas);
            }
        };
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.addView(counted(activity, 0), new FrameLayout.LayoutParams(400, 400));
        blur = new ShapeBlurView(activity);
        content.addView(blur, new FrameLayout.LayoutParams(400, 200));
        content.addView(counted(activity, 1), new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(content);
        decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private boolean frame() {
        // ViewTreeObserver returns true only when a listener cancels the draw; the tests expect
        // false, so the frame goes ahead.
        return decor.getViewTreeObserver().dispatchOnPreDraw();
    }

    @Test
    public void preparesRenderScriptEachFrameAndReleasesAtRadiusZero() {
        RenderScriptBlur rs = (RenderScriptBlur) blur.d;
        blur.c = 40;
        // With c at 40 the bitmap is scaled down by 4: 400 / 4 = 100 wide.
        assertFalse(frame());
        assertEquals(100, blur.e.getWidth());
        assertTrue(rs.context instanceof RenderScript);
        assertNotNull(rs.output);
        assertNotNull(blur.z);
        // Setting c to 0 clears f and releases the RenderScript context.
        blur.c = 0;
        frame();
        assertNull(blur.f);
        assertNull(rs.context);
    }

    @Test
    public void sizesFromFactorAndRadiusReusedWhileUnchanged() {
        blur.d = engine;
        blur.c = 40;
        // 40 / 4 gives the radius of 10, and 400 / 4 gives the width of 100.
        frame();
        assertEquals(100, engine.prepared.getWidth());
        assertEquals(10f, engine.radius, 0f);
        Bitmap e = blur.e, f = blur.f;
        // A second frame with unchanged values keeps both bitmaps and skips prepare, only blurring
        // again.
        frame();
        assertSame(e, blur.e);
        assertSame(f, blur.f);
        assertEquals(1, engine.prepares);
        assertEquals(2, engine.blurs);
        // 200 / 4 = 50 is over 25: the factor becomes 8 and the radius 25
        blur.c = 200;
        frame();
        assertEquals(2, engine.prepares);
        // 200 / 8 = 25 rows, and the changed size makes the engine prepare again.
        assertEquals(25, blur.f.getHeight());
        assertEquals(25f, engine.radius, 0f);
    }

    @Test
    public void ownDrawEndsTheRenderEarly() {
        blur.d = engine;
        draws[0] = draws[1] = 0;
        frame();
        // the view behind is rendered, the blur view ends the pass before the view above it
        assertEquals(1, draws[0]);
        assertEquals(0, draws[1]);
        assertEquals(1, engine.blurs);
        // After the frame, h is back to false and the static B is back to 0.
        assertFalse(blur.h);
        assertEquals(0, ShapeBlurView.B);
    }

    @Test
    public void failedPrepareSkipsTheFrame() {
        blur.d = engine;
        engine.prepareResult = false;
        // A failed prepare skips blurring but does not cancel the draw.
        assertFalse(frame());
        assertEquals(1, engine.prepares);
        assertEquals(0, engine.blurs);
        assertNull(blur.z);
    }
}
