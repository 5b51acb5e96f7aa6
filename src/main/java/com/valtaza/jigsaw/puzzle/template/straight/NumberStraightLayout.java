package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * Rectangular areas for count pictures. Theme 0: side by side; 1: one above another; any other: a
 * grid of ceil(sqrt(count)) columns whose last row shares its width among the pictures left.
 */
public class NumberStraightLayout extends PuzzleLayout {
    public NumberStraightLayout(int count, int theme) {
        super(theme);
        int columns = theme == 0 ? count : theme == 1 ? 1 : (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = Math.min(columns, count - row * columns);
            float left = (float) (i % columns) / inRow;
            float right = (float) (i % columns + 1) / inRow;
            float top = (float) row / rows;
            float bottom = (float) (row + 1) / rows;
            mAreas.add(new float[]{left, top, right, top, right, bottom, left, bottom});
        }
    }
}
