/*
 * Builds one bitmap from OriActivity.listPath for the preview. doBackground decodes each path,
 * turns each picture upright by its rotate degree, joins the pictures side by side or top to
 * bottom according to vertical, and emits the result. accept closes the dialog, warns when
 * decoding ran out of memory, shows the bitmap and stores it on the activity. The two steps share
 * isPicTooLarge: doBackground clears it first and sets it on OutOfMemoryError, and accept reads
 * it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class OriLoadCallback implements RxUtil.Callback<Bitmap> {
    /**
     * True joins the pictures top to bottom; false joins them side by side.
     */
    public final boolean vertical;
    public final OriActivity activity;

    public OriLoadCallback(OriActivity oriActivity, boolean vertical) {
        this.activity = oriActivity;
        this.vertical = vertical;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Bitmap bitmap) {
        OriActivity oriActivity = this.activity;
        oriActivity.dismissDialog();
        if (oriActivity.isPicTooLarge) {
            ToastUtils.showShort(R.string.pic_too_large);
        }
        if (bitmap != null) {
            oriActivity.mDataBinding.imgPreview.setImage(ImageSource.bitmap(bitmap));
        }
        // setOriBitmap runs even when bitmap is null, so a failed load also replaces the stored
        // bitmap with null.
        OriActivity.setOriBitmap(oriActivity, bitmap);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Bitmap> observableEmitter) {
        OriActivity oriActivity = this.activity;
        // Cleared before each run so that a warning from an earlier load does not carry over.
        oriActivity.isPicTooLarge = false;
        Bitmap bitmap = null;
        // listPath must hold at least one path because index 0 is read without a check. A path
        // BitmapFactory cannot decode gives null and is left out.
        try {
            // Each picture is decoded, turned upright and joined onto the result so far
            bitmap = BitmapFactory.decodeFile(OriActivity.listPath.get(0));
            if (bitmap != null) {
                // Rotation pivots on the bitmap center, which is (200, 150) for a 400x300 picture.
                bitmap = com.blankj.utilcode.util.ImageUtils.rotate(bitmap, com.blankj.utilcode.util.ImageUtils.getRotateDegree(OriActivity.listPath.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            for (int i = 1; i < OriActivity.listPath.size(); i++) {
                Bitmap decoded = BitmapFactory.decodeFile(OriActivity.listPath.get(i));
                if (decoded == null) {
                    continue;
                }
                Bitmap rotated = com.blankj.utilcode.util.ImageUtils.rotate(decoded, com.blankj.utilcode.util.ImageUtils.getRotateDegree(OriActivity.listPath.get(i)), decoded.getWidth() / 2, decoded.getHeight() / 2);
                // If the first path could not be decoded, the first readable picture becomes the
                // start of the result.
                if (bitmap == null) {
                    bitmap = rotated;
                } else if (!this.vertical) {
                    bitmap = OriActivity.joinHorizontally(oriActivity, bitmap, rotated);
                } else {
                    bitmap = OriActivity.joinVertically(oriActivity, bitmap, rotated);
                }
            }
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the loop stops. bitmap keeps the result joined so far, or stays
            // null if the first decode failed.
            oriActivity.isPicTooLarge = true;
        }
        // Emitted after an OutOfMemoryError too, so accept still runs and closes the dialog.
        observableEmitter.onNext(bitmap);
    }
}
