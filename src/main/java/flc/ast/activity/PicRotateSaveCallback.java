/*
 * Draws the rotated and flipped picture into a new bitmap and saves it. doBackground sizes an
 * empty ARGB_8888 bitmap to the rotate view's new image rect. It draws a copy of the activity's
 * image centered in it, using the view's scale, flips and angle, then saves it as PNG and emits
 * it. accept ignores that bitmap, closes the dialog, shows the toast and opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.view.RotateImageView;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicRotateSaveCallback implements RxUtil.Callback<Bitmap> {
    public final PicRotateActivity activity;

    public PicRotateSaveCallback(PicRotateActivity picRotateActivity) {
        this.activity = picRotateActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Bitmap bitmap) {
        PicRotateActivity picRotateActivity = this.activity;
        picRotateActivity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picRotateActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Bitmap> observableEmitter) {
        PicRotateActivity picRotateActivity = this.activity;
        RectF imageNewRect = picRotateActivity.mDataBinding.rotateImageView.getImageNewRect();
        Bitmap copy = Bitmap.createBitmap(PicRotateActivity.getImgBitmap(picRotateActivity)).copy(Bitmap.Config.ARGB_8888, true);
        // The output size comes from getImageNewRect truncated to int, so the rotated bounds set
        // the saved dimensions, not the source size.
        Bitmap rotated = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rotated);
        // The shift rounds odd sizes down, so width 301 gives 150.
        int halfWidth = copy.getWidth() >> 1;
        int halfHeight = copy.getHeight() >> 1;
        // Center the source bitmap inside the rotated bounds
        float left = (imageNewRect.width() / 2.0f) - halfWidth;
        // For a 400x300 image in 500x500 bounds, left is 250 - 200 = 50 and top is 250 - 150 =
        // 100. The image is drawn at (50, 100, 450, 400).
        float top = (imageNewRect.height() / 2.0f) - halfHeight;
        RectF rectF = new RectF(left, top, copy.getWidth() + left, copy.getHeight() + top);
        canvas.save();
        // Scale and rotation both pivot on the center of the bounds, so the image stays centered
        // in the output. The flips mirror it as RotateImageView shows it.
        RotateImageView rotateView = picRotateActivity.mDataBinding.rotateImageView;
        canvas.scale(rotateView.flipVertical ? -rotateView.getScaleX() : rotateView.getScaleX(), rotateView.flipHorizontal ? -rotateView.getScaleY() : rotateView.getScaleY(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        // Canvas transforms apply to later drawing in reverse order, so the bitmap is rotated
        // first and then scaled or mirrored.
        canvas.rotate(picRotateActivity.mDataBinding.rotateImageView.getRotateAngle(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        // The destination rect has the source size, so pixels are not rescaled before the canvas
        // transforms apply.
        canvas.drawBitmap(copy, new Rect(0, 0, copy.getWidth(), copy.getHeight()), rectF, null);
        canvas.restore();
        com.blankj.utilcode.util.ImageUtils.save2Album(rotated, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext(rotated);
    }
}
