package com.valtaza.poster;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The poster templates, from the asset file poster_style.json (a JSON list of PosterStyle).
 */
public class DataProvider {
    private static final String STYLE_FILE = "poster_style.json";

    /** The templates with one picture slot per picture; none when the file cannot be read. */
    public static List<PosterStyle> getPosterStyle(int count, Context context) {
        List<PosterStyle> styles = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open(STYLE_FILE), StandardCharsets.UTF_8)) {
            List<PosterStyle> all = new Gson().fromJson(reader, new TypeToken<List<PosterStyle>>() {
            }.getType());
            for (PosterStyle style : all) {
                if (style.getSubViewInfo().getImageViewInfo().size() == count) {
                    styles.add(style);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return styles;
    }
}
