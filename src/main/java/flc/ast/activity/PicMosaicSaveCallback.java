/*
 * Saves the picture with its mosaic strokes. doBackground copies the activity's bitmap, draws the
 * mosaic view's paint bitmap over it after mapping view coordinates back to bitmap coordinates,
 * and saves the result as PNG. accept closes the dialog, shows the toast and opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.valtaza.imgedit.utils.Matrix3;

import stark.common.basic.utils.RxUtil;

public final class PicMosaicSaveCallback implements RxUtil.Callback<Boolean> {
    public final PicMosaicActivity activity;

    public PicMosaicSaveCallback(PicMosaicActivity picMosaicActivity) {
        this.activity = picMosaicActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean bool) {
        PicMosaicActivity picMosaicActivity = this.activity;
        picMosaicActivity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picMosaicActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        PicMosaicActivity picMosaicActivity = this.activity;
        Matrix imageViewMatrix = picMosaicActivity.mDataBinding.ivImg.getImageViewMatrix();
        // The copy must be mutable ARGB_8888 for a Canvas to draw on it.
        Bitmap copy = Bitmap.createBitmap(PicMosaicActivity.getMyBitmap(picMosaicActivity)).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // The mosaic layer is drawn in view coordinates; bring it back to bitmap coordinates
        Matrix matrix = new Matrix();
        matrix.setValues(new Matrix3(values).inverse().getValues());
        float[] inverseValues = new float[9];
        matrix.getValues(inverseValues);
        // Only translation (entries 2 and 5) and scale (entries 0 and 4) are taken from the
        // inverse matrix. Its skew entries are left unused, and the offsets are truncated to whole
        // pixels.
        int dx = (int) inverseValues[2];
        int dy = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        canvas.save();
        // Suppose the image is shown at scale 2 with offset (100, 50). The inverse then has scale
        // 0.5 and offset (-50, -25), so view point (100, 50) lands on bitmap pixel (0, 0).
        canvas.translate(dx, dy);
        canvas.scale(scaleX, scaleY);
        // When getPaintBit returns null, the copy is saved without an overlay.
        if (picMosaicActivity.mDataBinding.pbHbDb.getPaintBit() != null) {
            canvas.drawBitmap(picMosaicActivity.mDataBinding.pbHbDb.getPaintBit(), 0.0f, 0.0f, null);
        }
        canvas.restore();
        com.blankj.utilcode.util.ImageUtils.save2Album(copy, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
