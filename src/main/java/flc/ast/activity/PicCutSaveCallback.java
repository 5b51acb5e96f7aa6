/*
 * Saves the cropped part of the activity's image to the album. doBackground maps the crop view's
 * rectangle onto the bitmap, cuts out that region and saves it as PNG. accept then closes the
 * dialog, shows the success toast and opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.valtaza.imgedit.utils.Matrix3;

import stark.common.basic.utils.RxUtil;

public final class PicCutSaveCallback implements RxUtil.Callback<String> {
    public final PicCutActivity activity;

    public PicCutSaveCallback(PicCutActivity picCutActivity) {
        this.activity = picCutActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        PicCutActivity picCutActivity = this.activity;
        picCutActivity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picCutActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        PicCutActivity picCutActivity = this.activity;
        RectF cropRect = picCutActivity.mDataBinding.cropView.getCropRect();
        float[] values = new float[9];
        // The nine values form the 3x3 matrix that maps bitmap pixels to view coordinates, and its
        // inverse maps view coordinates back to pixels.
        picCutActivity.mDataBinding.ivImage.getImageViewMatrix().getValues(values);
        // Map the crop rectangle from view coordinates to bitmap coordinates
        Matrix matrix = new Matrix();
        matrix.setValues(new Matrix3(values).inverse().getValues());
        matrix.mapRect(cropRect);
        // Edges are truncated to int. For a mapped rect (10.7, 20.2, 110.9, 120.5), the cut starts
        // at (10, 20) and is 100 by 100 pixels.
        Bitmap bitmap = Bitmap.createBitmap(PicCutActivity.getImgBitmap(picCutActivity), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // accept does not use the emitted string; it only signals completion.
        observableEmitter.onNext("");
    }
}
