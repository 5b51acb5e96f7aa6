package com.valtaza.picselect;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.fragment.BaseSelectFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The picker tests' media store (a "media" provider over files the test makes) and helpers. */
public class TestMedia extends ContentProvider {
    private static File[] sFiles;

    /** A media store holding pictures a.png (red) and b.png (blue) and a video clip.mp4, ids 1 to 3. */
    public static File[] setUp() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        sFiles = new File[]{new File(dir, "a.png"), new File(dir, "b.png"), new File(dir, "clip.mp4")};
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(sFiles[i])) {
                Bitmap bitmap = Bitmap.createBitmap(40 + i * 10, 30, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(i == 0 ? 0xFFFF0000 : 0xFF0000FF);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Robolectric.setupContentProvider(TestMedia.class, "media");
        return sFiles;
    }

    public static Uri uri(int index) {
        return ContentUris.withAppendedId(index == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, index + 1);
    }

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The laid-out item view at position of a list. */
    public static View item(BaseSelectFragment list, int position) {
        RecyclerView view = (RecyclerView) list.getView();
        idleUntil(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < 3; i++) {
            if ((i == 2) == uri.getPath().contains("/video/")) {
                cursor.addRow(new Object[]{i + 1, sFiles[i].getPath(), sFiles[i].getName(), sFiles[i].length()});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(sFiles[(int) ContentUris.parseId(uri) - 1], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
