package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.R;

/** Collage: from the screen's start with two pictures made here, then its rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {
    /** The album: keeps each picture saved through the media provider. */
    public static class Album extends ContentProvider {
        public final List<File> files = new ArrayList<>();

        public Bitmap last() {
            return BitmapFactory.decodeFile(files.get(files.size() - 1).getPath());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + files.size()));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File file = files.get((int) ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    public static String picture(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    public static int at(Bitmap bitmap, double x, double y) {
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Starts with a red picture and a blue one; returns once they fill the default layout. */
    private PuzzleActivity start(String title, int defaultSel) throws IOException {
        PuzzleActivity.listPath = new ArrayList<>(Arrays.asList(picture("red.png", 300, 200, Color.RED),
                picture("blue.png", 200, 300, Color.BLUE)));
        PuzzleActivity.title = title;
        PuzzleActivity.defaultSel = defaultSel;
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        idleUntil(() -> at(drawn(activity.mDataBinding.puzzleView), 0.2, 0.2) == Color.RED);
        return activity;
    }

    @Test
    public void savesTheCollageToTheAlbumAndGoesHome() throws IOException {
        Album album = Robolectric.setupContentProvider(Album.class, "media");
        PuzzleActivity activity = start("Collage", 1);
        assertEquals("Collage", activity.mDataBinding.tvTitle.getText().toString());
        activity.mDataBinding.ivPuzzleSave.performClick();
        assertFalse(activity.mDataBinding.ivPuzzleSave.isEnabled());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Collage saved to the album", toast.getText().toString());
        // Straight theme 1 (defaultSel): the first picture above, the second below.
        Bitmap saved = album.last();
        assertEquals(Color.RED, at(saved, 0.5, 0.25));
        assertEquals(Color.BLUE, at(saved, 0.5, 0.75));
    }

    @Test
    public void offersSlantThenStraightLayoutsForTheCount() {
        assertEquals(1, PuzzleUtils.getPuzzleLayouts(1).size());
        assertTrue(PuzzleUtils.getPuzzleLayouts(1).get(0) instanceof NumberStraightLayout);
        List<PuzzleLayout> two = PuzzleUtils.getPuzzleLayouts(2);
        assertEquals(4, two.size());
        assertTrue(two.get(1) instanceof NumberSlantLayout && two.get(1).getTheme() == 1);
        assertTrue(two.get(3) instanceof NumberStraightLayout && two.get(3).getTheme() == 1);
        assertEquals(5, PuzzleUtils.getPuzzleLayouts(3).size());
        assertEquals(3, PuzzleUtils.getPuzzleLayouts(3).get(4).getAreas().size());
    }

    @Test
    public void choosingALayoutRebuildsItsKindWithItsTheme() throws IOException {
        PuzzleActivity activity = start("Collage", 0);
        View puzzleView = activity.mDataBinding.puzzleView;
        RecyclerView list = activity.mDataBinding.rvPuzzleLayout;
        assertEquals(4, list.getAdapter().getItemCount());
        // Straight columns: right of the middle is the second picture.
        assertEquals(Color.BLUE, at(drawn(puzzleView), 0.55, 0.05));
        // Slant columns: the divider leans right at the top, left at the bottom.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Color.RED, at(drawn(puzzleView), 0.55, 0.05));
        assertEquals(Color.BLUE, at(drawn(puzzleView), 0.45, 0.95));
        // Slant rows: the divider falls to the right.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.BLUE, at(drawn(puzzleView), 0.05, 0.45));
        assertEquals(Color.RED, at(drawn(puzzleView), 0.95, 0.55));
        // Straight rows.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Color.RED, at(drawn(puzzleView), 0.05, 0.45));
        assertEquals(Color.BLUE, at(drawn(puzzleView), 0.95, 0.55));
    }

    @Test
    public void showsTheCombineHintOnlyForCombinePictures() throws IOException {
        String combine = RuntimeEnvironment.getApplication().getString(R.string.combine_pic);
        assertEquals(View.VISIBLE, start(combine, 0).mDataBinding.combineHint.getVisibility());
        assertEquals(View.GONE, start("Collage", 0).mDataBinding.combineHint.getVisibility());
    }

    @Test
    public void backAsksFirstCancelStaysOkLeaves() throws IOException {
        PuzzleActivity activity = start("Collage", 0);
        activity.mDataBinding.ivBack.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_tip_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.mDataBinding.ivBack.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_tip_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
