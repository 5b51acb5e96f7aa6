package com.valtaza.imgedit.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.StickerView;

/**
 * Stickers: a tap on one in the panel adds it over the picture, where it can be moved and turned.
 */
public class StickerFragment extends BaseEditFragment {
    public StickerView mStickerView;

    public StickerFragment() {
        super(R.layout.fragment_edit_img_sticker);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mStickerView = mImgEditActivity.mDataBinding.stickerView;
        mStickerView.setVisibility(View.VISIBLE);
        ViewGroup stickers = (ViewGroup) view;
        for (int i = 0; i < stickers.getChildCount(); i++) {
            stickers.getChildAt(i).setOnClickListener(v -> mStickerView.addSticker(
                    ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap()));
        }
    }

    @Override
    public void applyEdit() {
        apply(new StickerCallback(this));
    }
}
