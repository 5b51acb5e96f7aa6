/*
 * Binding for the sticker screen's layout, with six public final view fields set once and never
 * reassigned. DataBinderMapperImpl passes the views with ids ivImage, ivDecalSave, ivDecalBack,
 * stickerView, rlDecal and rvSticker, so ivSave, ivBack and decalView come from ids with different
 * names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the layout's views, assigned in the order the constructor receives them. decalView holds
 * the picture and the stickers.
 */
public abstract class ActivityPicDecalBinding extends ViewDataBinding {
    public final ImageViewTouch ivImage;
    public final ImageView ivSave;
    public final ImageView ivBack;
    public final StickerView stickerView;
    public final StkRelativeLayout decalView;
    public final StkRecycleView rvSticker;

    public ActivityPicDecalBinding(DataBindingComponent dataBindingComponent, View view, ImageViewTouch ivImage, ImageView ivSave, ImageView ivBack, StickerView stickerView, StkRelativeLayout decalView, StkRecycleView rvSticker) {
        // The trailing 0 declares no observable fields for this binding to track.
        super(dataBindingComponent, view, 0);
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.ivBack = ivBack;
        this.stickerView = stickerView;
        this.decalView = decalView;
        this.rvSticker = rvSticker;
    }
}
