package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
        // The pattern is the picture as shown, coarsened into blocks of 16 x 16 of its pixels.
        Bitmap main = mImgEditActivity.getMainBit();
        Bitmap blocks = Bitmap.createScaledBitmap(main, Math.max(1, main.getWidth() / 16),
                Math.max(1, main.getHeight() / 16), false);
        Bitmap mosaic = Bitmap.createBitmap(mPaintView.getWidth(), mPaintView.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(mosaic).drawBitmap(blocks, null, mImgEditActivity.mImgView.getBitmapRect(), null);
        mPaintView.setMosaicBitmap(mosaic);
        mPaintView.setWidth((int) (24 * getResources().getDisplayMetrics().density));
        mPaintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyEdit() {
        apply(new MosaicCallback(this));
    }
}
