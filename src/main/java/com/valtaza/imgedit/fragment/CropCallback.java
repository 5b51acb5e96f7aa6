/*
 * Crops the main bitmap on a background thread and hands the result back to the crop fragment.
 * doBackground maps the crop rectangle from view coordinates into bitmap coordinates through the
 * inverse of the image view matrix, then cuts that region out of the main bitmap and emits it.
 * accept closes the progress dialog and, for a non-null bitmap, swaps in the cropped image, resets
 * the crop rectangle to the new image bounds and returns to the main screen.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.valtaza.imgedit.utils.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback<Bitmap> {

    public final CropFragment fragment;

    public CropCallback(CropFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void accept(Bitmap bitmap) {
        CropFragment fragment1 = fragment;
        fragment1.dismissDialog();
        if (bitmap == null) {
            return;
        }
        fragment1.mImgEditActivity.changeMainBitmap(bitmap, true);
        fragment1.mImgEditActivity.mCropView.setCropRect(fragment1.mImgEditActivity.mImgView.getBitmapRect());
        fragment1.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> emitter) {
        CropFragment fragment1 = fragment;
        RectF cropRect = fragment1.mCropView.getCropRect();
        Matrix imageViewMatrix = fragment1.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] matrixValue = new float[9];
        imageViewMatrix.getValues(matrixValue);

        /*
         * 这里为什么要获取逆矩阵?
         * 因为下面获取的截图矩阵是相对于原图的.
         * 而我知道的是相对于缩放后的图的截图矩阵,所以要将它转换成相对于原图..
         * 这样子就可以根据相对于原图的坐标来截取出图片
         */
        Matrix3 reverse = new Matrix3(matrixValue).inverse();
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(reverse.getValues());
        // mapRect rewrites the returned rect itself, in place, with its bitmap-space bounds.
        inverseMatrix.mapRect(cropRect);

        Bitmap bitmap = fragment1.mImgEditActivity.getMainBit();
        // Each bound is truncated to int, so a mapped left of 10.7 with width 200.9 cuts from x 10
        // with width 200.
        Bitmap temp = Bitmap.createBitmap(bitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        emitter.onNext(temp);
    }

}
