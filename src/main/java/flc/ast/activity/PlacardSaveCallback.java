/*
 * Saves the poster by calling the activity's doSave in doBackground and emits the Uri it returns.
 * accept ignores the Uri, closes the dialog, shows the success toast and opens HomeActivity.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PlacardSaveCallback implements RxUtil.Callback<Uri> {
    public final PlacardActivity activity;

    public PlacardSaveCallback(PlacardActivity placardActivity) {
        this.activity = placardActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Uri uri) {
        PlacardActivity placardActivity = this.activity;
        placardActivity.dismissDialog();
        ToastUtils.showShort(placardActivity.getString(R.string.save_success));
        placardActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Uri> observableEmitter) {
        // All saving work happens in doSave here; accept only updates the screen.
        observableEmitter.onNext(this.activity.doSave());
    }
}
