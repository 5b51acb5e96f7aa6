package flc.ast.activity;

import android.graphics.Bitmap;

import app.ad.listener.DelayedRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PuzzleLoadCallback implements RxUtil.Callback<Boolean> {
    public final PuzzleActivity activity;

    public PuzzleLoadCallback(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean bool) {
        PuzzleActivity puzzleActivity = this.activity;
        puzzleActivity.dismissDialog();
        // Posted to puzzleView so it runs from that view's queue on the UI thread.
        puzzleActivity.mDataBinding.puzzleView.post(new DelayedRunnable(this, 17));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        PuzzleActivity puzzleActivity = this.activity;
        // Each image is scaled against half the screen size, so a 1080x2340 screen gives 540x1170.
        int width = DensityUtil.getWith(puzzleActivity.mContext) / 2;
        int height = DensityUtil.getHeight(puzzleActivity.mContext) / 2;
        for (String path : PuzzleActivity.listPath) {
            Bitmap bitmap = PuzzleActivity.scaleBitmap(puzzleActivity, path, width, height);
            // Bitmaps are appended and the list is not cleared here, so a second run adds every
            // path again. A picture that can't be read is left out.
            if (bitmap != null) {
                PuzzleActivity.getBmpList(puzzleActivity).add(bitmap);
            }
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
