/*
 * Shows an image with a grid of stickers that can be placed on it, then saved. initView creates
 * the five-column StickerAdapter and the confirmation dialog before initData loads the static
 * imgPath with Glide and fills in twelve stickers, so the grid shows rows of 5, 5 and 2. Each tap
 * decodes that sticker's drawable and adds it to stickerView. Saving checks the view's bank for
 * stickers, hides the helper tools and posts a DelayedRunnable half a second later. The static
 * doSaveImg reaches the private saveImg, which shows a dialog and runs PicDecalSaveTask after one
 * second.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.ActivityPicDecalBinding;

import java.util.AbstractMap;
import java.util.ArrayList;

import com.valtaza.imgedit.view.imagezoom.DisplayType;
import app.ad.listener.DelayedRunnable;

public class PicDecalActivity extends BaseAc<ActivityPicDecalBinding> {
    public static String imgPath = "";
    private Dialog myTipDialog;
    private StickerAdapter stickerAdapter;

    private void saveImg() {
        // Because of the one-second delay, PicDecalSaveTask runs after the dialog has been shown.
        showDialog(getString(R.string.save_ed));
        new Handler().postDelayed(new PicDecalSaveTask(this), 1000L);
    }

    private void tipDialog() {
        this.myTipDialog = new Dialog(this.mContext, R.style.DialogCommonStyle);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_tip, null);
        this.myTipDialog.setContentView(view);
        this.myTipDialog.setCancelable(true);
        Window window = this.myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9d);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView tvTipCancel = view.findViewById(R.id.tvTipCancel);
        TextView tvTipOk = view.findViewById(R.id.tvTipOk);
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path, nothing is loaded and the sticker grid stays empty.
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        // Glide loads asynchronously, so the display settings below are applied before the image
        // arrives.
        Glide.with(this).load(imgPath).into(this.mDataBinding.ivImage);
        this.mDataBinding.ivImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        this.mDataBinding.ivImage.setScaleEnabled(false);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker1, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker2, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker3, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker4, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker5, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker6, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker7, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker8, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker9, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker10, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker11, false));
        arrayList.add(new MyStickerBean(R.drawable.icon_sticker12, false));
        this.stickerAdapter.setList(arrayList);
    }

    @Override
    public void initView() {
        this.mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 2));
        this.mDataBinding.ivSave.setOnClickListener(this);
        this.mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(this.mContext, 5));
        this.stickerAdapter = new StickerAdapter();
        this.mDataBinding.rvSticker.setAdapter(this.stickerAdapter);
        this.stickerAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; tvTipOk in onClickCallback finishes the activity.
        this.myTipDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        AbstractMap map;
        int id = view.getId();
        if (id == R.id.ivDecalSave) {
            // A null or empty bank ends the click with no dialog and no delayed work.
            map = this.mDataBinding.stickerView.bank;
            // Saving only happens once at least one sticker was added
            if (map != null && map.size() > 0) {
                // The helper tools are turned off first. The runnable is then posted 500 ms later
                // on a Handler bound to this thread's looper.
                this.mDataBinding.stickerView.setShowHelpToolFlag(false);
                new Handler().postDelayed(new DelayedRunnable(this, 15), 500L);
                return;
            }
            return;
        } else if (id == R.id.tvTipCancel) {
            this.myTipDialog.dismiss();
            return;
        } else if (id != R.id.tvTipOk) {
            return;
        } else {
            this.myTipDialog.dismiss();
            finish();
            return;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The drawable is decoded anew on every tap, so tapping the same sticker twice passes a
        // fresh bitmap to addSticker each time.
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), this.stickerAdapter.getItem(position).getImg());
        this.mDataBinding.stickerView.addSticker(sticker);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_decal;
    }

    // Accessor used by the helper classes of this package
    public static void doSaveImg(PicDecalActivity picDecalActivity) {
        picDecalActivity.saveImg();
    }
}
