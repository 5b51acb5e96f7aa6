/*
 * Applies one filter to the activity's image. doBackground copies the image into a mutable
 * ARGB_8888 bitmap, runs PhotoProcessing.applyFilter on it with filterIndex and emits it. accept
 * closes the dialog and, when the result is not null, stores it as the filter bitmap and shows it
 * in ivImg.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicFilterCallback implements RxUtil.Callback<Bitmap> {
    /**
     * Passed unchanged to PhotoProcessing.applyFilter.
     */
    public final int filterIndex;
    public final PicFilterActivity activity;

    public PicFilterCallback(PicFilterActivity picFilterActivity, int filterIndex) {
        this.activity = picFilterActivity;
        this.filterIndex = filterIndex;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Bitmap bitmap) {
        PicFilterActivity picFilterActivity = this.activity;
        picFilterActivity.dismissDialog();
        if (bitmap != null) {
            PicFilterActivity.setFilterBitmap(picFilterActivity, bitmap);
            picFilterActivity.mDataBinding.ivImg.setImageBitmap(PicFilterActivity.getFilterBitmap(picFilterActivity));
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Bitmap> observableEmitter) {
        PicFilterActivity picFilterActivity = this.activity;
        // applyFilter receives a mutable copy, so the bitmap returned by getImgBitmap is never
        // handed to it.
        Bitmap filtered = Bitmap.createBitmap(PicFilterActivity.getImgBitmap(picFilterActivity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(filtered, this.filterIndex);
        observableEmitter.onNext(filtered);
    }
}
