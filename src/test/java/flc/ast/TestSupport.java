/*
 * Shared helpers for the tests. Media is a content provider registered under the media authority.
 * It lists the chosen files, with ids from 1, and turns each insert into a new file in the cache.
 * media() resets its static lists and registers it, so it must run before a screen queries or
 * saves. picture() writes PNGs in colour grids. idleUntil() steps the main looper until a
 * condition holds, and the other helpers read toasts, saved pictures, touches and drawn views.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The tests' media store, pictures, waiting and toasts. */
public final class TestSupport {
    /**
     * Opaque ARGB colours for the grids of picture().
     */
    public static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00;

    /** The media store: lists files (videos end in .mp4) with ids from 1, then keeps each inserted one. */
    public static class Media extends ContentProvider {
        /**
         * Paths in id order: the file at index i has id i + 1.
         */
        public static final List<String> files = new ArrayList<>();
        /**
         * Files for inserted items; their ids follow after the listed files.
         */
        public static final List<File> saved = new ArrayList<>();
        /** Set, it refuses inserts. */
        public static boolean fail;

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The caller's projection must have four columns (id, path, name, size), since addRow
            // needs exactly one value per column.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                // A file is listed only when its .mp4 name matches whether the uri path holds
                // "/video/": video uris list only .mp4 files, other uris list the rest.
                if (file.getName().endsWith(".mp4") == uri.getPath().contains("/video/")) {
                    cursor.addRow(new Object[]{i + 1, file.getPath(), file.getName(), file.length()});
                }
            }
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            if (fail) {
                // Returning null tells the caller the insert failed.
                return null;
            }
            // Names run album0, album1 and so on; the file is created only when the saver writes
            // through openFile.
            saved.add(new File(getContext().getCacheDir(), "album" + saved.size()));
            // With three listed files, the first insert gets id 3 + 1 = 4, which openFile maps
            // back to saved item 0.
            return ContentUris.withAppendedId(uri, files.size() + saved.size());
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ids start at 1; for example id 4 with three files gives i = 3, past the files, so
            // saved.get(0).
            int i = (int) ContentUris.parseId(uri) - 1;
            File file = i < files.size() ? new File(files.get(i)) : saved.get(i - files.size());
            // parseMode turns the caller's "r", "w" or "rw" into file open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        public boolean onCreate() {
            return true;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Every update reports one row changed, and every delete none.
            return 1;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public String getType(Uri uri) {
            return null;
        }
    }

    /** Registers the media store listing these files, with nothing saved. */
    public static void media(String... files) {
        // The lists are static and outlive a test, so each call starts them afresh.
        Media.files.clear();
        Media.files.addAll(Arrays.asList(files));
        Media.saved.clear();
        Media.fail = false;
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Waits until the screen has saved and gone home, and returns the saved picture. */
    public static Bitmap savedPicture(Activity screen) {
        // Saving ends by starting the home screen, so a started activity marks the end.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.save_success), toastText());
        // Exactly one picture was inserted.
        assertEquals(1, Media.saved.size());
        return album();
    }

    /** The first picture saved. */
    public static Bitmap album() {
        // decodeFile returns null if nothing decodable was written.
        return BitmapFactory.decodeFile(Media.saved.get(0).getPath());
    }

    /** A PNG file of w x h filled with a grid of colours, cols per row, row by row. */
    public static String picture(String name, int w, int h, int cols, int... colours) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Colours fill a grid row by row: with 4 colours and 2 columns there are 2 rows, and
        // colour 3 at w = 100 fills x 50 to 100 in the lower half.
        int rows = colours.length / cols;
        for (int i = 0; i < colours.length; i++) {
            paint.setColor(colours[i]);
            int c = i % cols, r = i / cols;
            new Canvas(bitmap).drawRect(w * c / cols, h * r / rows, w * (c + 1) / cols, h * (r + 1) / rows, paint);
        }
        // The name is used as given, so a PNG can carry an .mp4 name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A file named like a picture that holds none. */
    public static String unreadable() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unreadable.png");
        // Plain text in a file named as a PNG, so decoding it fails.
        Files.write(file.toPath(), "no picture".getBytes());
        return file.getPath();
    }

    /** Runs the main looper, giving worker threads time, until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // Each round checks the condition and then the 20 s real-time limit. It advances the
        // looper 10 ms and parks 2 ms of real time so worker threads can run.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); LockSupport.parkNanos(2_000_000)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static String toastText() {
        // Reads the message view of the latest toast; it fails if no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Drags a finger across the view from (x, y) to (x2, y2). */
    public static void touch(View view, float x, float y, float x2, float y2) {
        // One down, four moves at quarter steps and one up: from x 0 to 100, the moves land at 25,
        // 50, 75 and 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 4, y + (y2 - y) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** The view as drawn now. */
    public static Bitmap shot(View view) {
        // A view not yet laid out has zero size, and createBitmap refuses zero, so each side is at
        // least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour at the fractions x, y of the picture's width and height. */
    public static int at(Bitmap bitmap, double x, double y) {
        // Fractions scale to pixels: x 0.5 of width 100 reads column 50. They must stay below 1 to
        // remain inside the picture.
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }
}
