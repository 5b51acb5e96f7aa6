package com.valtaza.imgedit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.valtaza.imgedit.R;

/**
 * Colour dialog: red, green and blue bars with a preview; its tv_confirm view is bound by the
 * caller on each show.
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar mRed, mGreen, mBlue;
    private final View mPreview;

    public ColorPicker(Context context) {
        super(context);
        setContentView(R.layout.dialog_ie_color_picker);
        mPreview = findViewById(R.id.v_color);
        mRed = findViewById(R.id.sb_red);
        mGreen = findViewById(R.id.sb_green);
        mBlue = findViewById(R.id.sb_blue);
        mRed.setOnSeekBarChangeListener(this);
        mGreen.setOnSeekBarChangeListener(this);
        mBlue.setOnSeekBarChangeListener(this);
        mPreview.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.rgb(mRed.getProgress(), mGreen.getProgress(), mBlue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mPreview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
