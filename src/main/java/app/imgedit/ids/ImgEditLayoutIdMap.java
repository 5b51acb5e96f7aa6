package app.imgedit.ids;

import java.util.HashMap;

/**
 * Filled once when the class loads with eleven layout keys. As a raw HashMap, get returns Object
 * and needs a cast to Integer.
 */
public abstract class ImgEditLayoutIdMap {

    public static final HashMap layoutIds;

    static {
        layoutIds = new HashMap(11);
        layoutIds.put("layout/activity_ie_img_edit_0", 2131558448);
        layoutIds.put("layout/fragment_edit_img_beauty_0", 2131558502);
        layoutIds.put("layout/fragment_edit_img_color_tune_0", 2131558503);
        layoutIds.put("layout/fragment_edit_img_crop_0", 2131558504);
        layoutIds.put("layout/fragment_edit_img_fliter_0", 2131558505);
        layoutIds.put("layout/fragment_edit_img_rotate_0", 2131558506);
        layoutIds.put("layout/fragment_edit_img_sticker_0", 2131558507);
        layoutIds.put("layout/fragment_edit_img_text_0", 2131558508);
        layoutIds.put("layout/fragment_edit_mosaic_0", 2131558509);
        layoutIds.put("layout/fragment_edit_paint_0", 2131558510);
        layoutIds.put("layout/item_ie_mosaic_img_0", 2131558699);
    }
}
