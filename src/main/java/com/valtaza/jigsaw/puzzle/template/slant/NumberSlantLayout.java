package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * Areas for count pictures split by slanted lines. Theme 0: columns whose dividers lean right at
 * the top; any other: rows whose dividers rise to the left.
 */
public class NumberSlantLayout extends PuzzleLayout {
    public NumberSlantLayout(int count, int theme) {
        super(theme);
        float slant = 0.25f / count;
        for (int i = 0; i < count; i++) {
            // Divider i runs from a + slant to a - slant across the picture; the outer edges stay straight.
            float a = (float) i / count;
            float b = (float) (i + 1) / count;
            float sa = i == 0 ? 0 : slant;
            float sb = i == count - 1 ? 0 : slant;
            if (theme == 0) {
                mAreas.add(new float[]{a + sa, 0, b + sb, 0, b - sb, 1, a - sa, 1});
            } else {
                mAreas.add(new float[]{0, a - sa, 1, a + sa, 1, b + sb, 0, b - sb});
            }
        }
    }
}
