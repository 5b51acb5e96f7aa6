package app.layout.ids;

import java.util.HashMap;

/**
 * Layout resource ids and their layout tags.
 */
public abstract class LayoutIdMap {

    public static final HashMap layoutIds;

    static{
        // Initial capacity of 2, one slot for each id and tag pair passed on the next line.
        layoutIds = new HashMap<>(2);
        androidx.fragment.app.a_2.x(2131558449, layoutIds, "layout/activity_jigsaw_pinct_0", 2131558450,
                "layout/activity_jigsaw_puzzle_0");
    }
}
