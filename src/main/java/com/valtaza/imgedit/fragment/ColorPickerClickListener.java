/*
 * Handles clicks for the color-picker dialogs according to mode. Mode 1 opens the text fragment's
 * picker and attaches a mode-0 listener, wrapping this one, to its confirm button. Mode 0 applies
 * the picked color to the text and closes the picker. Any other mode applies the picked color to
 * the paint fragment and closes its picker.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;
import android.widget.TextView;

import com.valtaza.imgedit.R;

public final class ColorPickerClickListener implements View.OnClickListener {

    public final int mode;
    public final View.OnClickListener target;

    public ColorPickerClickListener(int mode, View.OnClickListener target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // In mode 0 the target is the mode-1 listener that created it, so that listener's
                // target is the text fragment.
                AddTextFragment addTextFragment = (AddTextFragment) ((ColorPickerClickListener) target).target;
                addTextFragment.changeTextColor(addTextFragment.mColorPicker.getColor());
                addTextFragment.mColorPicker.dismiss();
                break;
            case 1:
                AddTextFragment fragment = (AddTextFragment) target;
                fragment.mColorPicker.show();
                TextView confirm = fragment.mColorPicker.findViewById(R.id.tv_confirm);
                // A new listener is set on each show, replacing the confirm button's previous one.
                confirm.setOnClickListener(new ColorPickerClickListener(0, this));
                break;
            default:
                PaintFragment paintFragment = (PaintFragment) target;
                paintFragment.setPaintColor(paintFragment.mColorPicker.getColor());
                paintFragment.mColorPicker.dismiss();
                break;
        }
    }
}
