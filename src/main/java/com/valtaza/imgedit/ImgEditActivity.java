package com.valtaza.imgedit;

import app.ad.listener.MultiAdListener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.bar.TitleBar;
import com.valtaza.imgedit.databinding.ActivityIeImgEditBinding;
import com.valtaza.imgedit.fragment.AddTextFragment;
import com.valtaza.imgedit.fragment.BaseEditFragment;
import com.valtaza.imgedit.fragment.CropFragment;
import com.valtaza.imgedit.fragment.MosaicFragment;
import com.valtaza.imgedit.fragment.PaintFragment;
import com.valtaza.imgedit.fragment.StickerFragment;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.DisplayType;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import java.io.FileOutputStream;
import java.io.IOException;

import app.imgedit.ids.BitmapLoadCallback;
import app.imgedit.ids.EditFunc;
import app.imgedit.ids.SaveCallback;
import app.imgedit.ids.ToolbarClickListener;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Image editor: shows the picture at KEY_IMG_PATH and opens the function whose EditFunc ordinal is
 * KEY_EDIT_TYPE. Each function applies into the main bitmap; saving puts it in the album and
 * returns its uri as "ret_uri".
 */
public class ImgEditActivity extends BaseNoModelActivity<ActivityIeImgEditBinding> {
    public static final String KEY_IMG_PATH = "img_path";
    public static final String KEY_EDIT_TYPE = "edit_type";

    public String mImgPath;
    public int mEditType;
    /** The edited picture. */
    public Bitmap mRetBitmap;
    public ImageViewTouch mImgView;
    public CropImageView mCropView;
    /** The open function's panel, or null on the main menu. */
    private BaseEditFragment mFragment;

    @Override
    protected int onCreate() {
        return R.layout.activity_ie_img_edit;
    }

    @Override
    protected void initView() {
        mImgView = mDataBinding.imgView;
        mCropView = mDataBinding.cropView;
        mImgView.setScaleEnabled(false);
        // Its left (back) and right (save) clicks are answered by the listener set on it.
        TitleBar titleBar = new TitleBar(this);
        titleBar.e.setText(R.string.save);
        titleBar.c(new MultiAdListener(this, 16));
        mDataBinding.flTbContainer.addView(titleBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each menu entry's tag names its function.
        for (int i = 0; i < mDataBinding.llMenu.getChildCount(); i++) {
            mDataBinding.llMenu.getChildAt(i).setOnClickListener(
                    v -> showFragmentByFunc(EditFunc.valueOf((String) v.getTag())));
        }
        mDataBinding.tvBack.setOnClickListener(new ToolbarClickListener(this, 0));
        mDataBinding.tvApply.setOnClickListener(new ToolbarClickListener(this, 1));
    }

    @Override
    protected void initData() {
        mImgPath = getIntent().getStringExtra(KEY_IMG_PATH);
        mEditType = getIntent().getIntExtra(KEY_EDIT_TYPE, EditFunc.MAIN.ordinal());
        showDialog(getString(R.string.ie_wait));
        RxUtil.create(new BitmapLoadCallback(this));
    }

    /** The function whose ordinal the edit type is; MAIN for any other number. */
    public EditFunc getFuncByType(int type) {
        EditFunc[] funcs = EditFunc.values();
        return type >= 0 && type < funcs.length ? funcs[type] : EditFunc.MAIN;
    }

    /** Opens the function's panel; MAIN and the functions without a panel keep the main menu. */
    public void showFragmentByFunc(EditFunc func) {
        switch (func) {
            case CROP:
                mFragment = new CropFragment();
                break;
            case PAINT:
                mFragment = new PaintFragment();
                break;
            case MOSAIC:
                mFragment = new MosaicFragment();
                break;
            case STICKER:
                mFragment = new StickerFragment();
                break;
            case ADD_TEXT:
                mFragment = new AddTextFragment();
                break;
            default:
                return;
        }
        mDataBinding.llMenu.setVisibility(View.GONE);
        mDataBinding.llToolbar.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_func_container, mFragment).commit();
    }

    /** Closes the open function's panel and its view over the picture. */
    public void backToMain() {
        mDataBinding.cropView.setVisibility(View.INVISIBLE);
        mDataBinding.paintView.setVisibility(View.INVISIBLE);
        mDataBinding.mosaicView.setVisibility(View.INVISIBLE);
        mDataBinding.stickerView.setVisibility(View.INVISIBLE);
        getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
        mFragment = null;
        mDataBinding.llToolbar.setVisibility(View.GONE);
        mDataBinding.llMenu.setVisibility(View.VISIBLE);
    }

    /** Applies the open function. */
    public void clickApply() {
        mFragment.applyEdit();
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null) {
            super.onBackPressed();
            return;
        }
        // Leaving a function unapplied drops what was drawn in it.
        mDataBinding.paintView.reset();
        mDataBinding.mosaicView.reset();
        mDataBinding.stickerView.bank.clear();
        backToMain();
    }

    /** Shows a function's result; with fit it is shown whole again. */
    public void changeMainBitmap(Bitmap bitmap, boolean fit) {
        mRetBitmap = bitmap;
        mImgView.setImageBitmap(bitmap);
        if (fit) {
            mImgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    /** Saves the edited picture to the album; SaveCallback returns its uri and leaves. */
    public void save() {
        showDialog(getString(R.string.save_ed));
        RxUtil.create(new SaveCallback(this));
    }

    /** The album uri of the saved picture, or null when saving failed. */
    @WorkerThread
    public Uri doSave() {
        String path = WorkPathUtil.generateJpgFilePath();
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            written = mRetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = written ? FileP2pUtil.copyPrivateImgToPublic(this, path) : null;
        FileUtils.delete(path);
        return uri;
    }
}
