/*
 * Saves the puzzle to the album as PNG by drawing puzzleView into a bitmap in doBackground. accept
 * closes the dialog, shows the puzzle toast, enables ivPuzzleSave again and opens HomeActivity.
 * The activity comes from the PuzzleSaveTask that created this callback.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PuzzleSaveCallback implements RxUtil.Callback<Boolean> {
    public final PuzzleSaveTask task;

    public PuzzleSaveCallback(PuzzleSaveTask puzzleSaveTask) {
        this.task = puzzleSaveTask;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean bool) {
        PuzzleSaveTask puzzleSaveTask = this.task;
        puzzleSaveTask.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_puzzle_success);
        PuzzleActivity puzzleActivity = puzzleSaveTask.activity;
        // ivPuzzleSave is enabled again only here, once the save result arrives and before leaving the
        // screen.
        puzzleActivity.mDataBinding.ivPuzzleSave.setEnabled(true);
        puzzleActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(this.task.activity.mDataBinding.puzzleView);
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // accept does not read the TRUE value, which only signals completion.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
