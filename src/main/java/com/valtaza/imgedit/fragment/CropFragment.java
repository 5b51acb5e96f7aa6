package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OneShotPreDrawListener;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.CropImageView;

/**
 * Crop: a frame over the picture, free or of the ratio chosen in the panel.
 */
public class CropFragment extends BaseEditFragment {
    public CropImageView mCropView;

    public CropFragment() {
        super(R.layout.fragment_edit_img_crop);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mCropView = mImgEditActivity.mCropView;
        // Framed once laid out: the picture re-fits to the room this panel leaves it.
        OneShotPreDrawListener.add(view, () -> mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect()));
        mCropView.setVisibility(View.VISIBLE);
        // Each ratio entry's tag is its width over height, -1 for free.
        ViewGroup ratios = (ViewGroup) view;
        for (int i = 0; i < ratios.getChildCount(); i++) {
            ratios.getChildAt(i).setOnClickListener(v -> mCropView.setRatioCropRect(
                    mImgEditActivity.mImgView.getBitmapRect(), Float.parseFloat((String) v.getTag())));
        }
    }

    @Override
    public void applyEdit() {
        apply(new CropCallback(this));
    }
}
