/*
 * Shows one image for cropping, with a horizontal strip of aspect-ratio presets that drive the
 * crop rectangle. initView must run first: it creates cutAdapter, hooks its clicks to this
 * activity and builds the bottom confirmation dialog. initData then decodes the static imgPath
 * into mImgBitmap and fills the strip. Choosing a preset moves the selection mark and sets the
 * crop view's ratio over the displayed bitmap's rectangle. Saving shows a dialog and hands the
 * work to RxUtil with a PicCutSaveCallback, which can reach the decoded bitmap through
 * getImgBitmap.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityPicCutBinding;

import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import com.valtaza.imgedit.view.imagezoom.DisplayType;
import app.ad.listener.DelayedRunnable;

public class PicCutActivity extends BaseAc<ActivityPicCutBinding> {
    public static String imgPath = "";
    private CutAdapter cutAdapter;
    private Bitmap mImgBitmap;
    private Dialog myTipDialog;
    /**
     * Index of the selected preset. It starts at 0 to match the Free entry, the only one created
     * selected.
     */
    private int oldPosition = 0;

    private void saveImg() {
        showDialog(getString(R.string.save_ed));
        RxUtil.create(new PicCutSaveCallback(this));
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
        // With no path, the image stays unset and the preset strip stays empty, so no preset
        // clicks can happen.
        if (imgPath == null || TextUtils.isEmpty(imgPath)) {
            return;
        }
        // decodeFile returns null for a file it can't decode, so mImgBitmap may be null here as
        // well as when StringUtils.isSpace is true.
        this.mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        this.mDataBinding.ivImage.setImageBitmap(this.mImgBitmap);
        this.mDataBinding.ivImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        this.mDataBinding.ivImage.setScaleEnabled(false);
        // View.post queues the runnable on the UI thread, so it runs later, after these setup
        // calls have finished.
        this.mDataBinding.ivImage.post(new DelayedRunnable(this, 14));
        ArrayList arrayList = new ArrayList();
        // Each float is width divided by height, so 1:2 gives 0.5 and 2:3 gives 0.6666667. The
        // value -1 is used for the Free preset, which starts selected.
        arrayList.add(new MyCutBean(getString(R.string.free), R.drawable.icon_free, R.drawable.icon_free_sel, -1.0f, true));
        arrayList.add(new MyCutBean("1:1", R.drawable.icon_cut_1_1, R.drawable.icon_cut_1_1_sel, 1.0f, false));
        arrayList.add(new MyCutBean("1:2", R.drawable.icon_cut_1_2, R.drawable.icon_cut_1_2_sel, 0.5f, false));
        arrayList.add(new MyCutBean("1:3", R.drawable.icon_cut_1_3, R.drawable.icon_cut_1_3_sel, 0.33333334f, false));
        arrayList.add(new MyCutBean("2:3", R.drawable.icon_cut_2_3, R.drawable.icon_cut_2_3_sel, 0.6666667f, false));
        arrayList.add(new MyCutBean("3:4", R.drawable.icon_cut_3_4, R.drawable.icon_cut_3_4_sel, 0.75f, false));
        this.cutAdapter.setList(arrayList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.container);
        this.mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 1));
        this.mDataBinding.ivSave.setOnClickListener(this);
        this.mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        // rvCut scrolls horizontally. cutAdapter must be assigned here before
        // initData fills it.
        this.cutAdapter = new CutAdapter();
        this.mDataBinding.rvCut.setAdapter(this.cutAdapter);
        this.cutAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; from this handler, only tvTipOk finishes the activity.
        this.myTipDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCutSave:
                saveImg();
                return;
            case R.id.tvTipCancel:
                this.myTipDialog.dismiss();
                return;
            case R.id.tvTipOk:
                this.myTipDialog.dismiss();
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The old mark is cleared before the new one is set, so exactly one preset stays selected.
        // Tapping the current preset clears and then resets that same item.
        this.cutAdapter.getItem(this.oldPosition).setSelect(false);
        this.cutAdapter.notifyItemChanged(this.oldPosition);
        this.oldPosition = position;
        this.cutAdapter.getItem(position).setSelect(true);
        this.cutAdapter.notifyItemChanged(position);
        // Tapping 2:3 (position 4) passes 0.6666667 together with the displayed bitmap's bounds.
        this.mDataBinding.cropView.setRatioCropRect(this.mDataBinding.ivImage.getBitmapRect(), this.cutAdapter.getItem(position).getRatio());
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_cut;
    }

    // Accessor used by the helper classes of this package
    public static Bitmap getImgBitmap(PicCutActivity picCutActivity) {
        // Returns null when decoding failed, or when initData returned early.
        return picCutActivity.mImgBitmap;
    }
}
