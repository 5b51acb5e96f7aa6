/*
 * Saves what the decal view currently shows. doBackground draws decalView into a bitmap and saves
 * it to the album as PNG. accept closes the dialog, shows the success toast and returns to
 * HomeActivity. The activity is reached through the PicDecalSaveTask that created this callback.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicDecalSaveCallback implements RxUtil.Callback<String> {
    public final PicDecalSaveTask task;

    public PicDecalSaveCallback(PicDecalSaveTask picDecalSaveTask) {
        this.task = picDecalSaveTask;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        PicDecalSaveTask picDecalSaveTask = this.task;
        picDecalSaveTask.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picDecalSaveTask.activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(this.task.activity.mDataBinding.decalView);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // accept ignores the empty string, which only signals that the save finished.
        observableEmitter.onNext("");
    }
}
