/*
 * Stitches bitmaps into one image, either side by side or stacked, and lets the user save the
 * result. In initData the static type flag picks the title and the direction passed to doPinTu,
 * which shows a progress dialog and hands the work to RxUtil with an OriLoadCallback. The static
 * accessors at the end reach the private joining methods and the OriBitmap field. The save button
 * disables itself and runs OriSaveRunnable one second later. Back presses open a bottom
 * confirmation dialog whose OK finishes the activity, so initView must build that dialog before
 * any back press.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
     * Read in initData: true selects vertical stacking and its title, false selects side-by-side
     * joining.
     */
    public static boolean type;
    public static List<String> listPath = new ArrayList();
    /**
     * Read or replaced here only through getOriBitmap and setOriBitmap.
     */
    private Bitmap OriBitmap;
    private Dialog myTipDialog;
    protected boolean isPicTooLarge = false;

    // Joins two bitmaps side by side, scaling the second one to the height of the first
    private Bitmap horizontalPintu(Bitmap first, Bitmap second) {
        int height = first.getHeight();
        // Caps the result height at 1024, so a 2000x2048 first image becomes (2000*1024)/2048 =
        // 1000 x 1024. Heights of 1024 or less pass unchanged.
        if (height > 1024) {
            first = ImageUtils.scale(first, (first.getWidth() * 1024) / first.getHeight(), 1024);
            height = 1024;
        }
        if (second.getHeight() != height) {
            // Integer division keeps the second image's aspect ratio. A 600x512 second image at
            // height 1024 becomes 600*1024/512 = 1200 wide, which gives a 2200x1024 result with
            // the second image drawn at x = 1000.
            int width = (second.getWidth() * height) / second.getHeight();
            int totalWidth = first.getWidth() + width;
            Bitmap result = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap scaled = ImageUtils.scale(second, width, height);
            canvas.drawBitmap(first, 0.0f, 0.0f, null);
            canvas.drawBitmap(scaled, first.getWidth(), 0.0f, null);
            return result;
        }
        // The heights already match, so the second image is drawn unscaled right after the first.
        int totalWidth = first.getWidth() + second.getWidth();
        Bitmap result = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0.0f, 0.0f, null);
        canvas.drawBitmap(second, first.getWidth(), 0.0f, null);
        return result;
    }

    // Joins two bitmaps one below the other, scaling the second one to the width of the first
    private Bitmap pintu(Bitmap first, Bitmap second) {
        int width = first.getWidth();
        // Caps the result width at 1024, so a 3000x1500 first image becomes 1024 x
        // (1500*1024)/3000 = 512.
        if (width > 1024) {
            first = ImageUtils.scale(first, 1024, (first.getHeight() * 1024) / first.getWidth());
            width = 1024;
        }
        if (second.getWidth() != width) {
            // An 800x600 second image at width 1024 becomes 600*1024/800 = 768 tall, so the result
            // is 1024x1280 with the second image drawn at y = 512.
            int height = (second.getHeight() * width) / second.getWidth();
            int totalHeight = first.getHeight() + height;
            Bitmap result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap scaled = ImageUtils.scale(second, width, height);
            canvas.drawBitmap(first, 0.0f, 0.0f, null);
            canvas.drawBitmap(scaled, 0.0f, first.getHeight(), null);
            return result;
        }
        int totalHeight = first.getHeight() + second.getHeight();
        Bitmap result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0.0f, 0.0f, null);
        canvas.drawBitmap(second, 0.0f, first.getHeight(), null);
        return result;
    }

    private void saveImg() {
        showDialog(getString(R.string.save_edit_true));
        // The Handler is bound to the calling thread's looper, so OriSaveRunnable runs there one
        // second after the dialog appears.
        new Handler().postDelayed(new OriSaveRunnable(this), 1000L);
    }

    private void tipDialog() {
        this.myTipDialog = new Dialog(this.mContext, R.style.DialogCommonStyle);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_tip, null);
        this.myTipDialog.setContentView(view);
        this.myTipDialog.setCancelable(true);
        Window window = this.myTipDialog.getWindow();
        // y = 50 lifts the dialog 50 px off the bottom edge. The width is
        // 90% of the screen, e.g. 972 px on a 1080 px display.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9d);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView tvTipCancel = view.findViewById(R.id.tvTipCancel);
        TextView tvTipOk = view.findViewById(R.id.tvTipOk);
        // Both buttons route to onClickCallback, which either dismisses the dialog or dismisses it
        // and also finishes the activity.
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    public void doPinTu(boolean vertical) {
        showDialog(getString(R.string.combine_ing));
        // OriLoadCallback receives this activity and the direction. Here vertical is true for
        // stacking, matching the type flag that initData passes in.
        RxUtil.create(new OriLoadCallback(this, vertical));
    }

    @Override
    public void initData() {
        if (type) {
            this.mDataBinding.tvTitle.setText(getString(R.string.stitch_vertical));
        } else {
            this.mDataBinding.tvTitle.setText(getString(R.string.stitch_horizontal));
        }
        doPinTu(type);
    }

    @Override
    public void initView() {
        this.mDataBinding.ivLeft.setOnClickListener(new BackPressClickListener(this, 0));
        this.mDataBinding.ivRight.setOnClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing at once, this asks for confirmation; tvTipOk in onClickCallback is
        // what calls finish().
        this.myTipDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                // The button is disabled before saving, so repeated taps during the one-second
                // delay can't queue more saves.
                this.mDataBinding.ivRight.setEnabled(false);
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
