package app.ad.listener;

import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.PuzzleLoadCallback;

/**
 * A single runnable that dispatches on kind; kind must match the target's type or the cast throws.
 * Kind 17: the collage pictures are loaded, so they fill the puzzle view's areas.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 17:
                PuzzleActivity puzzleActivity = ((PuzzleLoadCallback) this.target).activity;
                puzzleActivity.mDataBinding.puzzleView.addPieces(PuzzleActivity.getBmpList(puzzleActivity));
                break;
        }
    }
}
