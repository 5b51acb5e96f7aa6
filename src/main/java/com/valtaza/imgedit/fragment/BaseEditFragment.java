package com.valtaza.imgedit.fragment;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;

import stark.common.basic.utils.RxUtil;

/**
 * A function's panel under the picture. Applying runs the function's callback, which puts its
 * result into the main bitmap and goes back to the main menu.
 */
public abstract class BaseEditFragment extends Fragment {
    public ImgEditActivity mImgEditActivity;

    protected BaseEditFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mImgEditActivity = (ImgEditActivity) context;
    }

    /** Applies the edit into the main bitmap. */
    public abstract void applyEdit();

    /** Runs an apply callback behind the wait dialog. */
    protected void apply(RxUtil.Callback<Bitmap> callback) {
        mImgEditActivity.showDialog(getString(R.string.ie_wait));
        RxUtil.create(callback);
    }

    public void dismissDialog() {
        mImgEditActivity.dismissDialog();
    }

    public void backToMain() {
        mImgEditActivity.backToMain();
    }
}
