/*
 * Saves the bitmap held by its PicFilterSaveTask to the album as PNG in doBackground. accept then
 * closes the dialog, shows the success toast and opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicFilterSaveCallback implements RxUtil.Callback<String> {
    public final PicFilterSaveTask task;

    public PicFilterSaveCallback(PicFilterSaveTask picFilterSaveTask) {
        this.task = picFilterSaveTask;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        PicFilterSaveTask picFilterSaveTask = this.task;
        picFilterSaveTask.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picFilterSaveTask.activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        // This is the bitmap given to the task when it was built; it is not read from the activity
        // again.
        Bitmap bitmap = this.task.bitmap;
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext("");
    }
}
