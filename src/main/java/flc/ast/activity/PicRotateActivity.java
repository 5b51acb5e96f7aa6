/*
 * Screen for rotating and flipping the image at the static imgPath. initData decodes the file into
 * imgTouch and sets up a 0 to 360 seek bar. The left, horizontal-flip and vertical-flip buttons
 * change currentAngel and then call rotateImg, which hides imgTouch, shows rotateImageView at that
 * angle and sets isEdit. Save is refused until isEdit is true, then it shows a progress dialog and
 * hands the work to PicRotateSaveCallback. Back, from the button or the system, opens a bottom
 * confirm dialog whose OK finishes the screen.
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

import app.ad.listener.DelayedRunnable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtaza.imgedit.view.RotateImageView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicRotateBinding;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import stark.common.basic.utils.RxUtil;

public class PicRotateActivity extends BaseAc<ActivityPicRotateBinding> {

    /**
     * Read in initData. When empty, initData returns at once, so no bitmap is decoded and the seek
     * bar gets no listener.
     */
    public static String imgPath = "";
    private Bitmap mImgBitmap;
    /**
     * Rotation in degrees that rotateImg copies into rotateImageView.rotateAngle.
     */
    private int currentAngel = 0;
    private Dialog myTipDialog;
    /**
     * Set only by rotateImg and checked before saving, so an untouched image cannot be saved.
     */
    private boolean isEdit = false;

    /**
     * Static bridges that give other classes in this package the private bitmap, the angle setter
     * and rotateImg.
     */
    public static Bitmap getImgBitmap(PicRotateActivity activity) {
        return activity.mImgBitmap;
    }

    public static void setCurrentAngel(PicRotateActivity activity, int currentAngel) {
        activity.currentAngel = currentAngel;
    }

    public static void applyRotation(PicRotateActivity activity) {
        activity.rotateImg();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_rotate;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // When StringUtils.isSpace reports true for the path, no decode happens and the view is
        // given a null bitmap. decodeFile also returns null for a file it cannot decode.
        mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);

        mDataBinding.imgTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imgTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
        //设置是否可以缩放
        mDataBinding.imgTouch.setScaleEnabled(false);
        // View.post queues the runnable to run on the UI thread once imgTouch is attached.
        mDataBinding.imgTouch.post(new DelayedRunnable(this, 16));
        //设置进度条最大值
        mDataBinding.seekBar.setMax(360);
        //根据seekbar的位置进行旋转
        mDataBinding.seekBar.setOnSeekBarChangeListener(new PicSeekBarListener(this, 2));
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 6));
        mDataBinding.ivRight.setOnClickListener(this);
        mDataBinding.btnLeft.setOnClickListener(this);
        mDataBinding.btnRight.setOnClickListener(this);
        mDataBinding.btnVertical.setOnClickListener(this);
        // onBackPressed shows myTipDialog without a null check, so the dialog has to be built
        // here.
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_edit, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 90% of the screen, for example 1080 px gives 972 px. With BOTTOM
        // gravity, y lifts it 50 px off the bottom edge.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvTipCancel = view.findViewById(R.id.iv_tip_cancel);
        TextView tvTipOk = view.findViewById(R.id.iv_tip_ok);
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            // Adds a quarter turn and wraps at a full turn, for example 270 + 90 = 360 is stored
            // as 0.
            int angel = currentAngel + 90;
            currentAngel = angel;
            if (angel == 360) {
                currentAngel = 0;
            } else if (angel == 0) {
                currentAngel = 360;
            }
            rotateImg();
        } else if (id == R.id.btn_right) {
            // Adds a half turn without wrapping, so the angle can pass 360, for example 90 becomes
            // 270 and then 450. It then toggles the horizontal flip and clears the vertical one.
            currentAngel += 180;
            rotateImg();
            RotateImageView rotateImageView = mDataBinding.rotateImageView;
            rotateImageView.flipHorizontal ^= true;
            rotateImageView.flipVertical = false;
            rotateImageView.rotateAngle = currentAngel;
            rotateImageView.invalidate();
        } else if (id == R.id.btn_vertical) {
            // Same half turn as the horizontal flip, but it toggles the vertical flip and clears
            // the horizontal one.
            currentAngel += 180;
            rotateImg();
            RotateImageView rotateImageView = mDataBinding.rotateImageView;
            rotateImageView.flipVertical ^= true;
            rotateImageView.flipHorizontal = false;
            rotateImageView.rotateAngle = currentAngel;
            rotateImageView.invalidate();
        } else if (id == R.id.iv_right) {
            // isEdit is false until a button has called rotateImg, so only a toast is shown.
            if (!isEdit) {
                ToastUtils.showShort(R.string.edit_prompt1);
                return;
            }
            saveImgRotate();
        } else if (id == R.id.iv_tip_cancel) {
            myTipDialog.dismiss();
        } else if (id == R.id.iv_tip_ok) {
            myTipDialog.dismiss();
            finish();
        }
    }

    private void saveImgRotate() {
        showDialog(getString(R.string.save_edit_true));
        RxUtil.create(new PicRotateSaveCallback(this));
    }

    private void rotateImg() {
        // After the first edit imgTouch stays hidden and rotateImageView alone shows the result.
        mDataBinding.imgTouch.setVisibility(View.GONE);
        mDataBinding.rotateImageView.setVisibility(View.VISIBLE);
        //设置旋转的角度
        RotateImageView rotateImageView = mDataBinding.rotateImageView;
        rotateImageView.rotateAngle = currentAngel;
        rotateImageView.invalidate();
        isEdit = true;
    }
}
