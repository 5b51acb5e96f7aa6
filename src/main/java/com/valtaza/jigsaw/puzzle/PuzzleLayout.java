package com.valtaza.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: one area per picture, each a polygon in the unit square given as x, y pairs.
 */
public abstract class PuzzleLayout {
    protected final List<float[]> mAreas = new ArrayList<>();
    private final int mTheme;

    protected PuzzleLayout(int theme) {
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }

    public List<float[]> getAreas() {
        return mAreas;
    }
}
