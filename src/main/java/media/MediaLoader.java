package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's pictures, then its videos, from the media store, each newest first.
 */
public class MediaLoader {
    /** Type 0: pictures and videos; 1: pictures; 2: videos. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (type != 2) {
            load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, list);
        }
        if (type != 1) {
            load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, list);
        }
        return list;
    }

    private static void load(Context context, Uri table, boolean video, List<SelectMediaEntity> list) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(table, cursor.getLong(0));
                list.add(new SelectMediaEntity(cursor.getString(1), uri.toString(), cursor.getString(2),
                        cursor.getLong(3), video));
            }
        }
    }
}
