package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.ColorPicker;

/**
 * Text: the panel's text, in the colour picked with its button, is written into the middle of the
 * picture.
 */
public class AddTextFragment extends BaseEditFragment implements View.OnClickListener {
    public ColorPicker mColorPicker;
    private EditText mEtText;

    public AddTextFragment() {
        super(R.layout.fragment_edit_img_text);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mEtText = view.findViewById(R.id.et_text);
        mColorPicker = new ColorPicker(requireContext());
        changeTextColor(mColorPicker.getColor());
        view.findViewById(R.id.tv_color).setOnClickListener(this);
    }

    /** The colour button: mode 1 shows the picker and binds its confirm (mode 0) to changeTextColor. */
    @Override
    public void onClick(View v) {
        new ColorPickerClickListener(1, this).onClick(v);
    }

    public void changeTextColor(int color) {
        mEtText.setTextColor(color);
    }

    /** Writes the text centred on the picture, an eighth of its width high. */
    @Override
    public void applyEdit() {
        Bitmap bitmap = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mEtText.getCurrentTextColor());
        paint.setTextSize(bitmap.getWidth() / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(mEtText.getText().toString(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, paint);
        mImgEditActivity.changeMainBitmap(bitmap, true);
        backToMain();
    }
}
