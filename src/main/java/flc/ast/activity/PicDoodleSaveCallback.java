/*
 * Saves what the doodle view currently shows. doBackground draws doodleView into a bitmap and
 * saves it to the album as PNG. accept closes the dialog, shows the success toast and returns to
 * HomeActivity. The activity is reached through the PicDoodleSaveTask that created this callback.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicDoodleSaveCallback implements RxUtil.Callback<String> {
    public final PicDoodleSaveTask task;

    public PicDoodleSaveCallback(PicDoodleSaveTask picDoodleSaveTask) {
        this.task = picDoodleSaveTask;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(String str) {
        PicDoodleSaveTask picDoodleSaveTask = this.task;
        picDoodleSaveTask.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        picDoodleSaveTask.activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(this.task.activity.mDataBinding.doodleView);
        com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // accept ignores the empty string, which only signals that the save finished.
        observableEmitter.onNext("");
    }
}
