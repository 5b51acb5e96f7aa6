/*
 * Starts the puzzle save when run by passing RxUtil.create a PuzzleSaveCallback that reads the
 * activity from this task.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class PuzzleSaveTask implements Runnable {
    public final PuzzleActivity activity;

    public PuzzleSaveTask(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RxUtil.create(new PuzzleSaveCallback(this));
    }
}
