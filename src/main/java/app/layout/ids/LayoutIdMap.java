package app.layout.ids;

import com.valtaza.jigsaw.R;
import java.util.HashMap;

/**
 * Layout resource ids and their layout tags.
 */
public abstract class LayoutIdMap {

    public static final HashMap layoutIds;

    static{
        // Initial capacity of 2, one slot for each tag and id pair put below.
        layoutIds = new HashMap<>(2);
        layoutIds.put("layout/activity_jigsaw_pinct_0", R.layout.activity_jigsaw_pinct);
        layoutIds.put("layout/activity_jigsaw_puzzle_0", R.layout.activity_jigsaw_puzzle);
    }
}
