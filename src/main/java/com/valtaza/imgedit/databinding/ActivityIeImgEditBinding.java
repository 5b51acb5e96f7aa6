package com.valtaza.imgedit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.PaintView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * The editor screen's views, named after their ids in activity_ie_img_edit.
 */
public abstract class ActivityIeImgEditBinding extends ViewDataBinding {
    public final FrameLayout flTbContainer;
    public final ImageViewTouch imgView;
    public final MosaicPaintView mosaicView;
    public final PaintView paintView;
    public final StickerView stickerView;
    public final CropImageView cropView;
    public final LinearLayout llMenu;
    public final LinearLayout llToolbar;
    public final TextView tvBack;
    public final TextView tvApply;

    public ActivityIeImgEditBinding(DataBindingComponent component, View root, FrameLayout flTbContainer,
                                    ImageViewTouch imgView, MosaicPaintView mosaicView, PaintView paintView,
                                    StickerView stickerView, CropImageView cropView, LinearLayout llMenu,
                                    LinearLayout llToolbar, TextView tvBack, TextView tvApply) {
        super(component, root, 0);
        this.flTbContainer = flTbContainer;
        this.imgView = imgView;
        this.mosaicView = mosaicView;
        this.paintView = paintView;
        this.stickerView = stickerView;
        this.cropView = cropView;
        this.llMenu = llMenu;
        this.llToolbar = llToolbar;
        this.tvBack = tvBack;
        this.tvApply = tvApply;
    }
}
