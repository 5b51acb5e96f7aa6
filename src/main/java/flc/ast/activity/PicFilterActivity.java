/*
 * Tints a picture named by the static imgPath with one of twelve colour filters and saves the
 * result. initData decodes the file into mImgBitmap for processing, lets Glide load the picture
 * that is displayed, and fills a horizontal filter list. Tapping a filter marks it and calls
 * setFilter, which, through RxUtil, multiplies the filter colour over a new copy of mImgBitmap,
 * stores the copy in mFilterBitmap and shows it. Filters never stack, because each one starts from
 * the original. Save passes the filtered bitmap, or the original if no filter has run, to
 * PicFilterSaveTask after one second.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PictureFilterAdapter;
import flc.ast.bean.MyPictureFilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;
import com.valtaza.imgedit.view.imagezoom.DisplayType;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    public static String imgPath = "";
    /**
     * Index of the marked filter; it starts at 0, matching the first entry, which is created
     * already selected.
     */
    private int oldPosition = 0;
    private PictureFilterAdapter filterAdapter;
    private Dialog myTipDialog;
    /**
     * mImgBitmap is the unfiltered decode and is never changed here; mFilterBitmap holds the
     * latest filter result and is null until the first filter finishes.
     */
    private Bitmap mImgBitmap, mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new PictureFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath))
            return;
        // Decoded here for filtering, while Glide loads the displayed image separately. It stays
        // null when StringUtils.isSpace(imgPath) is true.
        mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
        mDataBinding.ivImg.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImg.setScaleEnabled(false);

        // Indexes 0 to 11 are read directly, so filter_list must hold at least twelve names or
        // this throws ArrayIndexOutOfBoundsException.
        String[] filterArray = getResources().getStringArray(R.array.filter_list);
        List<MyPictureFilterBean> list = new ArrayList<>();
        // The first entry is fully transparent, which setFilter turns into white, so it shows the
        // picture unchanged. Opaque entries such as #323333 darken the picture, and the #50
        // entries give light tints.
        list.add(new MyPictureFilterBean(filterArray[0], "#00000000", true));
        list.add(new MyPictureFilterBean(filterArray[1], "#323333", false));
        list.add(new MyPictureFilterBean(filterArray[2], "#C376F3", false));
        list.add(new MyPictureFilterBean(filterArray[3], "#6F7171", false));
        list.add(new MyPictureFilterBean(filterArray[4], "#505151", false));
        list.add(new MyPictureFilterBean(filterArray[5], "#999999", false));
        list.add(new MyPictureFilterBean(filterArray[6], "#513232", false));
        list.add(new MyPictureFilterBean(filterArray[7], "#787A7A", false));
        list.add(new MyPictureFilterBean(filterArray[8], "#5000FF00", false));
        list.add(new MyPictureFilterBean(filterArray[9], "#500000FF", false));
        list.add(new MyPictureFilterBean(filterArray[10], "#50FF0000", false));
        list.add(new MyPictureFilterBean(filterArray[11], "#50FFFF00", false));
        filterAdapter.setList(list);
    }

    private void setFilter(int position) {
        showDialog(getString(R.string.filter_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // If decoding failed, no filter is made and mFilterBitmap keeps its previous
                // value. onNext still fires, so accept always runs and closes the dialog.
                if (mImgBitmap != null) {
                    // Multiply the chosen colour over a copy of the original picture
                    Bitmap bitmap = mImgBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    // MULTIPLY also multiplies alpha, so a see-through colour is first blended with
                    // white by its alpha: #00000000 leaves the picture as it is.
                    int color = Color.parseColor(filterAdapter.getItem(position).getColor());
                    // Worked example for #5000FF00: a = 80, red and blue become 255 - 80*255/255 =
                    // 175, and green stays 255. The result multiplies by (175, 255, 175), a weak
                    // green tint. An opaque colour has a = 255, so it is used unchanged.
                    int a = Color.alpha(color);
                    color = Color.rgb(255 - a * (255 - Color.red(color)) / 255,
                            255 - a * (255 - Color.green(color)) / 255, 255 - a * (255 - Color.blue(color)) / 255);
                    new Canvas(bitmap).drawColor(color, PorterDuff.Mode.MULTIPLY);
                    mFilterBitmap = bitmap;
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                // Runs after doBackground emits. It closes the filtering message and replaces the
                // image Glide loaded with the filtered bitmap.
                dismissDialog();
                if (mFilterBitmap != null) {
                    mDataBinding.ivImg.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    private void saveImg(Bitmap bitmap) {
        showDialog(getString(R.string.saving_img));
        new Handler().postDelayed(new PicFilterSaveTask(this, bitmap), 1000);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Marks one filter at a time in the same way as the other screens, then refilters even
        // when the same entry is tapped again.
        filterAdapter.getItem(oldPosition).setSelect(false);
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).setSelect(true);
        filterAdapter.notifyItemChanged(position);
        setFilter(position);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // Falls back to the decoded original when no filter has run yet; that original is
                // itself null if decoding failed.
                if (mFilterBitmap != null)
                    saveImg(mFilterBitmap);
                else
                    saveImg(mImgBitmap);
                break;
            // The dialog buttons arrive here because tipDialog sets this activity as their
            // listener.
            case R.id.tvTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.tvTipOk:
                myTipDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only opens the confirm dialog; finish happens on tvTipOk.
        myTipDialog.show();
    }

    private void tipDialog() {
        // Built once in initView: a bottom dialog 90% of the screen wide, raised 50 px off the
        // bottom edge.
        myTipDialog = new Dialog(mContext, R.style.DialogCommonStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        TextView tvTipCancel = view.findViewById(R.id.tvTipCancel);
        TextView tvTipOk = view.findViewById(R.id.tvTipOk);
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    // Accessors used by the helper classes of this package
    public static Bitmap getImgBitmap(PicFilterActivity activity) {
        return activity.mImgBitmap;
    }

    public static Bitmap getFilterBitmap(PicFilterActivity activity) {
        return activity.mFilterBitmap;
    }

    /**
     * Lets outside code replace or clear the filtered result; once it is cleared, save falls back
     * to mImgBitmap.
     */
    public static void setFilterBitmap(PicFilterActivity activity, Bitmap filterBitmap) {
        activity.mFilterBitmap = filterBitmap;
    }
}
