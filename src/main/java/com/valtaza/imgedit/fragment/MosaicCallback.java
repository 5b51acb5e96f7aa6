/*
 * Bakes the mosaic strokes into the main bitmap off the UI thread. doBackground copies the main
 * bitmap into a mutable ARGB_8888 bitmap. It then applies the translation and scale of the
 * inverted image view matrix to a canvas over that copy and draws the paint view's stroke bitmap
 * through it, so strokes made in view coordinates land at bitmap positions. accept closes the
 * dialog, swaps in the result when it is non-null, clears the paint view and returns to the main
 * screen.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.imgedit.utils.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class MosaicCallback implements RxUtil.Callback<Bitmap> {

    public final MosaicFragment fragment;

    public MosaicCallback(MosaicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void accept(Bitmap mainBitmap) {
        MosaicFragment fragment1 = fragment;
        fragment1.dismissDialog();
        if (mainBitmap != null) {
            fragment1.mImgEditActivity.changeMainBitmap(mainBitmap, true);
        }
        // The reset also runs when the result is null, so the strokes are discarded in that case
        // too.
        fragment1.mPaintView.reset();
        fragment1.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> emitter) {
        MosaicFragment fragment1 = fragment;
        Matrix imageViewMatrix = fragment1.mImgEditActivity.mImgView.getImageViewMatrix();

        // copy with mutable set to true is needed because a Canvas can only draw into a mutable
        // bitmap.
        Bitmap temp = Bitmap.createBitmap(fragment1.mImgEditActivity.getMainBit())
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(temp);
        float[] matrixValue = new float[9];
        imageViewMatrix.getValues(matrixValue);

        Matrix3 realMatrix = new Matrix3(matrixValue).inverse();

        // 将逆矩阵设置到画布上面
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(realMatrix.getValues());
        float[] inversePointArr = new float[9];
        inverseMatrix.getValues(inversePointArr);
        // Only entries 2 and 5 (translation) and 0 and 4 (scale) of the inverse are read, and the
        // translation is truncated to int, so 12.8 becomes 12.
        int inverseX = (int) (inversePointArr[2]);
        int inverseY = (int) (inversePointArr[5]);
        float inverseScaleX = inversePointArr[0];
        float inverseScaleY = inversePointArr[4];
        // save and restore bracket the transform, although nothing else is drawn after it.
        canvas.save();
        canvas.translate(inverseX, inverseY);
        canvas.scale(inverseScaleX, inverseScaleY);

        if (fragment1.mPaintView.getPaintBit() != null) {
            canvas.drawBitmap(fragment1.mPaintView.getPaintBit(), 0, 0, null);
        }

        canvas.restore();
        emitter.onNext(temp);
    }

}
