package com.valtaza.poster;

import android.graphics.Bitmap;

/**
 * Set sCallback before starting PosterMakeActivity to get the poster as a bitmap instead of saved
 * to the album; it is used for one poster.
 */
public class PosterEntry {
    public static Callback sCallback;

    public interface Callback {
        void onResult(Bitmap bitmap);
    }
}
