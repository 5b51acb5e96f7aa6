/*
 * Merges the freehand paint strokes into the main bitmap on a background thread. doBackground
 * draws the paint view's bitmap onto a mutable ARGB_8888 copy of the main bitmap. The canvas is
 * first translated and scaled by the inverse of the image view matrix, so that strokes drawn in
 * view space map onto bitmap pixels. accept then closes the progress dialog, replaces the main
 * bitmap when a result exists, resets the paint view and goes back to the main screen.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.imgedit.utils.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PaintCallback implements RxUtil.Callback<Bitmap> {

    public final PaintFragment fragment;

    public PaintCallback(PaintFragment fragment) {
        this.fragment = fragment;
    }
    

    @Override
    public final void accept(Bitmap mainBitmap) {
        PaintFragment fragment1 = fragment;
        fragment1.dismissDialog();
        if (mainBitmap != null) {
            fragment1.mImgEditActivity.changeMainBitmap(mainBitmap, true);
        }
        // The paint view is reset whether or not a bitmap came back.
        fragment1.mPaintView.reset();
        fragment1.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> emitter) {
        PaintFragment fragment1 = fragment;
        Matrix imageViewMatrix = fragment1.mImgEditActivity.mImgView.getImageViewMatrix();

        // The copy is made mutable because Canvas refuses an immutable bitmap.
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
        // Only the translation entries (2 and 5) and the scale entries (0 and 4) of the inverted
        // matrix are used; the offsets lose their fraction, so 7.9 becomes 7.
        int inverseX = (int) (inversePointArr[2]);
        int inverseY = (int) (inversePointArr[5]);
        float inverseScaleX = inversePointArr[0];
        float inverseScaleY = inversePointArr[4];
        canvas.save();
        canvas.translate(inverseX, inverseY);
        canvas.scale(inverseScaleX, inverseScaleY);

        // With no stroke bitmap, the unchanged copy of the main bitmap is emitted.
        if (fragment1.mPaintView.getPaintBit() != null) {
            canvas.drawBitmap(fragment1.mPaintView.getPaintBit(), 0, 0, null);
        }

        canvas.restore();
        emitter.onNext(temp);
    }

}
