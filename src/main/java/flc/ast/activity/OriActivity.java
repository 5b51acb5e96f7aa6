package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityOriBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class OriActivity extends BaseAc<ActivityOriBinding> {
    /**
     * Set by the caller before launch. initData picks the title from it and passes it on to
     * doPinTu.
     */
    public static boolean type;
    public static List<String> listPath = new ArrayList();
    private Bitmap OriBitmap;
    private Dialog myTipDialog;
    protected boolean isPicTooLarge = false;

    // Joins two bitmaps side by side, scaling the second one to the height of the first
    private Bitmap horizontalPintu(Bitmap bitmap, Bitmap bitmap2) {
        int height = bitmap.getHeight();
        if (height > 1024) {
            // The first image is capped at 1024 rows. Width is multiplied before dividing to keep
            // precision in integer math, e.g. 3000x2000 gives 1536x1024.
            bitmap = ImageUtils.scale(bitmap, (bitmap.getWidth() * 1024) / bitmap.getHeight(), 1024);
            height = 1024;
        }
        if (bitmap2.getHeight() != height) {
            // This is the second image's width at the shared height, truncated. 800x600 at height
            // 1024 gives 1365, so the canvas is 1536 + 1365 = 2901 wide.
            int width = (bitmap2.getWidth() * height) / bitmap2.getHeight();
            int width2 = bitmap.getWidth() + width;
            Bitmap createBitmap = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Bitmap scaled = ImageUtils.scale(bitmap2, width, height);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            // Drawn at x = first width, so the two images meet without overlap.
            canvas.drawBitmap(scaled, bitmap.getWidth(), 0.0f, (Paint) null);
            return createBitmap;
        }
        int width3 = bitmap.getWidth() + bitmap2.getWidth();
        Bitmap createBitmap2 = Bitmap.createBitmap(width3, height, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas2.drawBitmap(bitmap2, bitmap.getWidth(), 0.0f, (Paint) null);
        return createBitmap2;
    }

    // Joins two bitmaps one below the other, scaling the second one to the width of the first
    private Bitmap pintu(Bitmap bitmap, Bitmap bitmap2) {
        int width = bitmap.getWidth();
        if (width > 1024) {
            bitmap = ImageUtils.scale(bitmap, 1024, (bitmap.getHeight() * 1024) / bitmap.getWidth());
            width = 1024;
        }
        if (bitmap2.getWidth() != width) {
            // Mirror of the horizontal case: the first image is capped at 1024 columns, and the
            // second gets the height that matches that width.
            int height = (bitmap2.getHeight() * width) / bitmap2.getWidth();
            int height2 = bitmap.getHeight() + height;
            Bitmap createBitmap = Bitmap.createBitmap(width, height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Bitmap scaled = ImageUtils.scale(bitmap2, width, height);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(scaled, 0.0f, bitmap.getHeight(), (Paint) null);
            return createBitmap;
        }
        int height3 = bitmap.getHeight() + bitmap2.getHeight();
        Bitmap createBitmap2 = Bitmap.createBitmap(width, height3, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas2.drawBitmap(bitmap2, 0.0f, bitmap.getHeight(), (Paint) null);
        return createBitmap2;
    }

    private void saveImg() {
        showDialog(getString(R.string.save_edit_true));
        // new Handler() binds to the calling thread's looper. The save starts one second after the
        // dialog is shown.
        new Handler().postDelayed(new OriSaveRunnable(this), 1000L);
    }

    private void tipDialog() {
        this.myTipDialog = new Dialog(this.mContext, R.style.DialogCommonStyle);
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_tip, (ViewGroup) null);
        this.myTipDialog.setContentView(inflate);
        this.myTipDialog.setCancelable(true);
        Window window = this.myTipDialog.getWindow();
        // 80 is Gravity.BOTTOM, so y = 50 lifts the dialog 50 px off the bottom edge. The width is
        // 90% of the screen, e.g. 972 px on a 1080 px display.
        window.setGravity(80);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9d);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView textView = (TextView) inflate.findViewById(R.id.tvTipCancel);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvTipOk);
        textView.setOnClickListener(this);
        textView2.setOnClickListener(this);
    }

    public void doPinTu(boolean z) {
        showDialog(getString(R.string.combine_ing));
        RxUtil.create(new OriLoadCallback(this, z));
    }

    @Override
    public void initData() {
        if (type) {
            ((ActivityOriBinding) this.mDataBinding).tvTitle.setText(getString(R.string.stitch_vertical));
        } else {
            ((ActivityOriBinding) this.mDataBinding).tvTitle.setText(getString(R.string.stitch_horizontal));
        }
        doPinTu(type);
    }

    @Override
    public void initView() {
        ((ActivityOriBinding) this.mDataBinding).ivLeft.setOnClickListener(new BackPressClickListener(this, 0));
        ((ActivityOriBinding) this.mDataBinding).ivRight.setOnClickListener(this);
        // Must run during setup, because onBackPressed and onClickCallback dereference
        // myTipDialog.
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. Leaving goes through the dialog's confirm button.
        this.myTipDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // ivRight is disabled so repeat taps can't queue another save. Nothing in this class
            // enables it again.
            case R.id.ivRight:
                ((ActivityOriBinding) this.mDataBinding).ivRight.setEnabled(false);
                saveImg();
                return;
            case R.id.tvTipCancel:
                this.myTipDialog.dismiss();
                return;
            case R.id.tvTipOk:
                // Dismissed before finish so the dialog window isn't left on a finishing activity.
                this.myTipDialog.dismiss();
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_ori;
    }

    // Accessors used by the helper classes of this package
    public static Bitmap getOriBitmap(OriActivity oriActivity) {
        return oriActivity.OriBitmap;
    }

    public static Bitmap joinHorizontally(OriActivity oriActivity, Bitmap bitmap, Bitmap bitmap2) {
        return oriActivity.horizontalPintu(bitmap, bitmap2);
    }

    public static Bitmap joinVertically(OriActivity oriActivity, Bitmap bitmap, Bitmap bitmap2) {
        return oriActivity.pintu(bitmap, bitmap2);
    }

    public static void setOriBitmap(OriActivity oriActivity, Bitmap bitmap) {
        oriActivity.OriBitmap = bitmap;
    }
}
