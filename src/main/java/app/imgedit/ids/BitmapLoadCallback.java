/*
 * Loads the image at the activity's mImgPath off the main thread, downsampled by a power of two to
 * fit half the screen, then shows it in the editor and opens the fragment for the current edit
 * type. doBackground decodes and emits the bitmap; accept takes that value as a Bitmap, stores it
 * in mRetBitmap and puts it in the image view, fitted to screen.
 */
package app.imgedit.ids;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.databinding.ActivityIeImgEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class BitmapLoadCallback implements RxUtil.Callback {
    public final ImgEditActivity activity;

    public BitmapLoadCallback(ImgEditActivity imgEditActivity) {
        this.activity = imgEditActivity;
    }

    @Override
    public void accept(Object obj) {
        Bitmap loadImg = (Bitmap) obj;
        ImgEditActivity imgEditActivity = this.activity;
        imgEditActivity.dismissDialog();
        imgEditActivity.mRetBitmap = loadImg;
        ((ActivityIeImgEditBinding) imgEditActivity.mDataBinding).imgView.setImageBitmap(imgEditActivity.mRetBitmap);
        ((ActivityIeImgEditBinding) imgEditActivity.mDataBinding).imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        imgEditActivity.showFragmentByFunc(imgEditActivity.getFuncByType(imgEditActivity.mEditType));
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap;
        ImgEditActivity imgEditActivity = this.activity;
        // The target is half the screen in each dimension, e.g. 540 x 1170 on a 1080 x 2340
        // screen.
        int imgViewWidth = DensityUtil.getWith(imgEditActivity) / 2;
        int imgViewHeight = DensityUtil.getHeight(imgEditActivity) / 2;
        String imgPath = imgEditActivity.mImgPath;
        if (!StringUtils.isSpace(imgPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds-only decode fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(imgPath, options);
            int sampledHeight = options.outHeight;
            int sampledWidth = options.outWidth;
            int sampleSize = 1;
            // Halve both sizes until both fit, doubling the sample size each time: a 4000 x 3000
            // image against 540 x 1170 steps to 2000 x 1500, 1000 x 750, then 500 x 375, so
            // inSampleSize is 8.
            while (sampledHeight > imgViewHeight || sampledWidth > imgViewWidth) {
                sampledHeight >>= 1;
                sampledWidth >>= 1;
                sampleSize <<= 1;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imgPath, options);
        } else {
            bitmap = null;
        }
        observableEmitter.onNext(bitmap);
    }
}
