package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage layouts offered for a number of pictures.
 */
public class PuzzleUtils {
    /** Slant layouts (none for one picture) first, then the straight ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int slantThemes = count < 2 ? 0 : 2;
        int straightThemes = count < 2 ? 1 : count == 2 ? 2 : 3;
        for (int theme = 0; theme < slantThemes; theme++) {
            layouts.add(new NumberSlantLayout(count, theme));
        }
        for (int theme = 0; theme < straightThemes; theme++) {
            layouts.add(new NumberStraightLayout(count, theme));
        }
        return layouts;
    }

    /** Type 0 is a slant layout, any other a straight one. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }
}
