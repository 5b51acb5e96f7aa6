/*
 * Flattens every sticker held by the sticker view onto a mutable copy of the main bitmap in the
 * background. The image view matrix is inverted, and each sticker's matrix is post-concatenated
 * with that inverse, so a sticker placed in view space is drawn at the matching bitmap position.
 * accept closes the dialog, swaps in the merged bitmap when it is non-null, empties the sticker
 * bank, redraws the sticker view and returns to the main screen.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.imgedit.view.StickerView;

import com.valtaza.imgedit.utils.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerItem;
import stark.common.basic.utils.RxUtil;

public final class StickerCallback implements RxUtil.Callback<Bitmap> {

    public final StickerFragment fragment;

    public StickerCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void accept(Bitmap mainBitmap) {
        StickerFragment fragment1 = fragment;
        fragment1.dismissDialog();
        if (mainBitmap != null) {
            fragment1.mImgEditActivity.changeMainBitmap(mainBitmap, true);
        }
        StickerView stickerView = fragment1.mStickerView;
        // Clearing the bank removes the stickers just baked in, so they are not drawn a second
        // time over the new bitmap.
        stickerView.bank.clear();
        stickerView.invalidate();
        fragment1.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> emitter) {
        StickerFragment fragment1 = fragment;
        Matrix originMatrix = fragment1.mImgEditActivity.mImgView.getImageViewMatrix();
        Bitmap temp = Bitmap.createBitmap(fragment1.mImgEditActivity.getMainBit())
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(temp);
        float[] matrixValue = new float[9];
        originMatrix.getValues(matrixValue);
        Matrix3 matrix = new Matrix3(matrixValue).inverse();

        Matrix originTempMatrix = new Matrix();
        originTempMatrix.setValues(matrix.getValues());

        LinkedHashMap<Integer, StickerItem> bank = fragment1.mStickerView.getBank();
        // A LinkedHashMap iterates in insertion order, so stickers added later are drawn on top.
        for (Integer key : bank.keySet()) {
            StickerItem sticker = bank.get(key);
            // 将贴图矩阵转换到原图坐标系
            sticker.matrix.postConcat(originTempMatrix);
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
        emitter.onNext(temp);
    }

}
