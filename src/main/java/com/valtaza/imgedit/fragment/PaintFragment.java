package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.ColorPicker;
import com.valtaza.imgedit.view.PaintView;

/**
 * Paint: finger strokes over the picture; the panel's button picks the pen colour.
 */
public class PaintFragment extends BaseEditFragment implements View.OnClickListener {
    public PaintView mPaintView;
    public ColorPicker mColorPicker;

    public PaintFragment() {
        super(R.layout.fragment_edit_paint);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPaintView = mImgEditActivity.mDataBinding.paintView;
        mPaintView.setVisibility(View.VISIBLE);
        mColorPicker = new ColorPicker(requireContext());
        view.setOnClickListener(this);
    }

    /** The colour button: the picker's confirm (mode 2) sets its colour on the pen. */
    @Override
    public void onClick(View v) {
        mColorPicker.show();
        mColorPicker.findViewById(R.id.tv_confirm).setOnClickListener(new ColorPickerClickListener(2, this));
    }

    public void setPaintColor(int color) {
        mPaintView.setColor(color);
    }

    @Override
    public void applyEdit() {
        apply(new PaintCallback(this));
    }
}
