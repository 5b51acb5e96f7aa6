/*
 * Static lookup from layout tag strings to the editor's layout resource ids, filled once when the
 * class loads.
 */
package app.imgedit.ids;

import com.valtaza.imgedit.R;
import java.util.HashMap;

public abstract class ImgEditLayoutIdMap {

    /**
     * A raw HashMap keyed by "layout/<name>_0" strings holding the R.layout ids; a key must match
     * its layout name exactly, spelling included, or the lookup returns null.
     */
    public static final HashMap layoutIds;

    static {
        // Initial capacity 11 for the eleven entries put below.
        layoutIds = new HashMap(11);
        layoutIds.put("layout/activity_ie_img_edit_0", R.layout.activity_ie_img_edit);
        layoutIds.put("layout/fragment_edit_img_beauty_0", R.layout.fragment_edit_img_beauty);
        layoutIds.put("layout/fragment_edit_img_color_tune_0", R.layout.fragment_edit_img_color_tune);
        layoutIds.put("layout/fragment_edit_img_crop_0", R.layout.fragment_edit_img_crop);
        layoutIds.put("layout/fragment_edit_img_fliter_0", R.layout.fragment_edit_img_fliter);
        layoutIds.put("layout/fragment_edit_img_rotate_0", R.layout.fragment_edit_img_rotate);
        layoutIds.put("layout/fragment_edit_img_sticker_0", R.layout.fragment_edit_img_sticker);
        layoutIds.put("layout/fragment_edit_img_text_0", R.layout.fragment_edit_img_text);
        layoutIds.put("layout/fragment_edit_mosaic_0", R.layout.fragment_edit_mosaic);
        layoutIds.put("layout/fragment_edit_paint_0", R.layout.fragment_edit_paint);
        layoutIds.put("layout/item_ie_mosaic_img_0", R.layout.item_ie_mosaic_img);
    }
}
