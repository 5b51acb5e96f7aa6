/*
 * Background task behind OriActivity's save. doBackground writes the screen's bitmap to the album
 * as PNG when one exists, then emits true. accept then closes the progress dialog, shows the
 * success toast, makes ivRight clickable again and opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.HomeActivity;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class OriSaveCallback implements RxUtil.Callback {
    public final OriSaveRunnable owner;

    public OriSaveCallback(OriSaveRunnable saveRunnable) {
        this.owner = saveRunnable;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        OriSaveRunnable saveRunnable = this.owner;
        saveRunnable.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
        saveRunnable.activity.mDataBinding.ivRight.setEnabled(true);
        saveRunnable.activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        OriActivity oriActivity = this.owner.activity;
        // With no bitmap nothing is written, but true is still emitted, so accept runs and shows
        // the success toast.
        if (OriActivity.getOriBitmap(oriActivity) != null) {
            ImageUtils.save2Album(OriActivity.getOriBitmap(oriActivity), Bitmap.CompressFormat.PNG);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
