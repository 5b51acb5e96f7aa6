package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Resets by reloading the model of getStylePos. accept is empty, so no dialog is dismissed
 * and no view is updated here.
 */
public final class PlacardResetCallback implements RxUtil.Callback<Boolean> {
    public final PlacardActivity activity;

    public PlacardResetCallback(PlacardActivity placardActivity) {
        this.activity = placardActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean bool) {
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        PlacardActivity placardActivity = this.activity;
        PlacardActivity.loadModel(placardActivity, PlacardActivity.getStylePos(placardActivity));
        observableEmitter.onNext(Boolean.TRUE);
    }
}
