package com.valtaza.imgedit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.PaintView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Binding with no expressions: nothing is ever pending.
 */
public class ActivityIeImgEditBindingImpl extends ActivityIeImgEditBinding {
    public ActivityIeImgEditBindingImpl(DataBindingComponent component, View root, FrameLayout flTbContainer,
                                        ImageViewTouch imgView, MosaicPaintView mosaicView, PaintView paintView,
                                        StickerView stickerView, CropImageView cropView, LinearLayout llMenu,
                                        LinearLayout llToolbar, TextView tvBack, TextView tvApply) {
        super(component, root, flTbContainer, imgView, mosaicView, paintView, stickerView, cropView, llMenu,
                llToolbar, tvBack, tvApply);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
