package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.MosaicPaintView;

/**
 * Mosaic: finger strokes over the picture show it coarsened into blocks there.
 */
public class MosaicFragment extends BaseEditFragment {
    public MosaicPaintView mPaintView;

    public MosaicFragment() {
        super(R.layout.fragment_edit_mosaic);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPaintView = mImgEditActivity.mDataBinding.mosaicView;
        // TODO mosaic bitmap once MosaicPaintView is in
        mPaintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyEdit() {
        apply(new MosaicCallback(this));
    }
}
