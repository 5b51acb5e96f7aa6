/*
 * Tests the app's placard screen and the poster module's make screen on two 200 x 200 pictures.
 * The placard screen takes its pictures from a static list. Tests wait for the template to draw,
 * tap layers, apply filters or switch styles, and save. The make screen is started by intent with
 * a theme mode and paths. It returns a saved uri, or hands the bitmap to a static callback.
 * Colours are checked in the template's 720 x 960 background coordinates and scaled to the real
 * bitmap. Channels are compared within a tolerance, since scaling and compression shift colours
 * slightly.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.valtaza.poster.*;
import com.valtaza.poster.lib.PosterView;

import flc.ast.activity.PlacardActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.time.Duration;
import java.util.*;

import stark.common.basic.constant.ThemeMode;

/** The poster screens: the app's PlacardActivity and the module's PosterMakeActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {
    /**
     * Colours sampled from the templates: the first and second style backgrounds, the overlay near
     * the poster's foot, and the red layer after the chosen filter.
     */
    private static final int BG_1 = 0xFFF0E0C0, BG_2 = 0xFFC8D8E8, MASK = 0xFF404040, GRAY = 0xFF545454;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Paths of the pictures made for each test in setUp.
     */
    private String red, blue;

    @Before
    public void setUp() throws IOException {
        // A store with no files, so the only thing in Media.saved is what a screen saves.
        media();
        red = picture("red", 200, 200, 1, Color.RED);
        blue = picture("blue", 200, 200, 1, Color.BLUE);
    }

    @Test
    public void placardSavesPosterWithFilterOnSelectedLayerOnly() throws Exception {
        // The placard screen reads its pictures from this static field at start, so it must be set
        // before building.
        PlacardActivity.mPaths = Arrays.asList(red, blue);
        PlacardActivity activity = Robolectric.buildActivity(PlacardActivity.class).setup().get();
        PosterView posterView = activity.mDataBinding.posterView;
        // A non-transparent pixel at (5, 5) means the template has been drawn.
        idleUntil(() -> shot(posterView.getModelView()).getPixel(5, 5) != 0);
        // This point lies on the first layer, the red picture; tapping it selects the layer and
        // shows its menu as the poster view's second child.
        tap(posterView, 360, 240);
        View menu = posterView.getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        RecyclerView filters = menu.findViewById(R.id.rv_filter);
        idleUntil(() -> filters.findViewHolderForAdapterPosition(1) != null);
        // Item 1 of the filter list is a filter that turns red into GRAY.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_save).performClick();
        Bitmap poster = savedPicture(activity);
        assertColor(GRAY, at(poster, 360, 240));
        // The blue layer keeps its colour at both points, so the filter reached only the selected
        // layer.
        assertColor(Color.BLUE, at(poster, 360, 600));
        assertColor(Color.BLUE, at(poster, 360, 850));
        assertColor(BG_1, at(poster, 20, 20));
        // The background shows at the top corner, and the overlay at the bottom corner.
        assertColor(MASK, at(poster, 20, 940));
    }

    @Test
    public void placardReloadsOnlyForAnotherStyleAndLeavesWithNoPictures() throws Exception {
        PlacardActivity.mPaths = Collections.singletonList(red);
        PlacardActivity activity = Robolectric.buildActivity(PlacardActivity.class).setup().get();
        PosterView posterView = activity.mDataBinding.posterView;
        RecyclerView styles = activity.findViewById(R.id.rvPlacard);
        // One picture gives two styles; the first draws BG_1.
        idleUntil(() -> near(BG_1, at(shot(posterView.getModelView()), 20, 20)) && styles.getChildCount() == 2);
        // The overlay is drawn over the picture near the bottom.
        assertColor(MASK, at(shot(posterView.getModelView()), 360, 850));
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> near(BG_2, at(shot(posterView.getModelView()), 20, 20)));
        tap(posterView, 360, 480);
        // Clicking the style already shown must not reload, so the selected layer's menu stays
        // visible.
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A fixed wait with no condition, long enough for a reload to have shown up had one
        // started.
        for (int i = 0; i < 100; i++, Thread.sleep(5)) idle();
        assertEquals(View.VISIBLE, posterView.getChildAt(1).getVisibility());
        // A different style reloads the template, which clears the selection and hides the menu.
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> near(BG_1, at(shot(posterView.getModelView()), 20, 20)));
        assertEquals(View.GONE, posterView.getChildAt(1).getVisibility());
        PlacardActivity.mPaths = null;
        // With no pictures the screen finishes at once.
        assertTrue(Robolectric.buildActivity(PlacardActivity.class).setup().get().isFinishing());
    }

    @Test
    public void posterMakeReturnsSavedUri() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startForRet starts the make screen for a result with request code 7; the host's shadow
        // records the intent so it can be replayed.
        PosterMakeActivity.startForRet(host, ThemeMode.LIGHT, new ArrayList<>(Collections.singletonList(red)), 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        PosterMakeActivity activity = Robolectric.buildActivity(PosterMakeActivity.class, intent).setup().get();
        // LIGHT mode gives a white root background.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.mDataBinding.getRoot().getBackground()).getColor());
        idleUntil(() -> shot(activity.mDataBinding.pvPoster.getModelView()).getPixel(5, 5) != 0);
        // The title bar's e view is its save action.
        titleBar(activity).e.performClick();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the saved picture's uri under "ret_uri".
        assertNotNull(shadowOf(activity).getResultIntent().getParcelableExtra("ret_uri"));
        assertEquals(app.getString(R.string.tip_save_success), toastText());
        Bitmap poster = album();
        assertColor(Color.RED, at(poster, 360, 400));
        assertColor(MASK, at(poster, 360, 850));
    }

    @Test
    public void posterMakeHandsBitmapToCallbackOnce() throws Exception {
        List<Bitmap> results = new ArrayList<>();
        // With a static callback set, the screen hands over the bitmap instead of returning a uri.
        PosterEntry.sCallback = results::add;
        Intent intent = new Intent(app, PosterMakeActivity.class).putExtra("mode", ThemeMode.NIGHT)
                .putStringArrayListExtra("path", new ArrayList<>(Arrays.asList(red, blue)));
        PosterMakeActivity activity = Robolectric.buildActivity(PosterMakeActivity.class, intent).setup().get();
        // NIGHT mode gives a black title bar.
        assertEquals(Color.BLACK, ((ColorDrawable) titleBar(activity).getBackground()).getColor());
        idleUntil(() -> shot(activity.mDataBinding.pvPoster.getModelView()).getPixel(5, 5) != 0);
        titleBar(activity).e.performClick();
        // No idling before this check: the screen finishes within the click itself.
        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        // In the bitmap, (360, 240) lies on the first picture, red.
        assertColor(Color.RED, at(results.get(0), 360, 240));
        titleBar(activity).e.performClick();
        // The picture still reaches the store and is written there, while the callback count stays
        // at one.
        idleUntil(() -> Media.saved.size() == 1 && Media.saved.get(0).length() > 0);
        assertEquals(1, results.size());
    }

    @Test
    public void pointsAreParsedFromTheirTrimmedText() {
        for (java.util.function.Function<String, int[]> getPoint : Arrays.<java.util.function.Function<String, int[]>>asList(
                new PlacardActivity()::getPoint, new PosterMakeActivity()::getPoint)) {
            // Values round to the nearest whole number: 12.6 gives 13, 40.2 gives 40.
            assertArrayEquals(new int[]{13, 40}, getPoint.apply("[12.6, 40.2]"));
            assertArrayEquals(new int[]{1, 2}, getPoint.apply("  [1, 2] "));
            // A part that is not a number gives 0, and null gives {0, 0}.
            assertArrayEquals(new int[]{7, 0}, getPoint.apply("[7, y]"));
            assertArrayEquals(new int[]{0, 0}, getPoint.apply(null));
        }
    }

    @Test
    public void templatesMatchThePictureCount() {
        // Indexed by picture count: 1 and 2 pictures have two styles each, 3 and 4 have one, 5 has
        // none; index 0 is unused.
        int[] expected = {0, 2, 2, 1, 1, 0};
        for (int count = 1; count <= 5; count++) {
            List<PosterStyle> styles = DataProvider.getPosterStyle(count, app);
            assertEquals(expected[count], styles.size());
            for (PosterStyle style : styles) {
                // Each style has exactly one image slot per picture.
                assertEquals(count, style.getSubViewInfo().getImageViewInfo().size());
            }
        }
    }

    private static TitleBar titleBar(PosterMakeActivity activity) {
        // The title bar is the container's first child.
        return (TitleBar) activity.mDataBinding.flTbContainer.getChildAt(0);
    }

    /** Taps the point of the poster given in background pixels (720 x 960). */
    private static void tap(PosterView posterView, float x, float y) {
        View view = posterView.getModelView();
        // Maps the 720-wide background onto the view: at width 360, scale is 0.5 and (360, 240)
        // becomes (180, 120).
        float scale = view.getWidth() / 720f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * scale, y * scale, 0));
        }
        // Lets the click posted by the touch run.
        idle();
    }

    private static int at(Bitmap poster, int x, int y) {
        // Also scales from 720 x 960: on a 1080 x 1440 poster, (360, 240) reads the pixel at (540,
        // 360). Whole-number arguments choose this overload over TestSupport.at's fractions.
        return poster.getPixel(x * poster.getWidth() / 720, y * poster.getHeight() / 960);
    }

    private static boolean near(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red; alpha is ignored, and any channel more
        // than 12 apart fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 12) return false;
        }
        return true;
    }

    private static void assertColor(int expected, int actual) {
        // The message shows both colours in hex for a failed match.
        assertTrue(String.format("%08x vs %08x", expected, actual), near(expected, actual));
    }

    private static void idle() {
        // Advances the main looper by 10 ms of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
