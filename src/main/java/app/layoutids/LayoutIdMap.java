/*
 * Maps the single tag "layout/layout_common_no_data_0" to its layout resource id.
 */
package app.layoutids;

import flc.ast.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap layoutIds;

    static {
        layoutIds = new HashMap(1);
        layoutIds.put("layout/layout_common_no_data_0", R.layout.layout_common_no_data);
    }
}
