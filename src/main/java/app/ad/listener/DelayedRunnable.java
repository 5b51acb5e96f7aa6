package app.ad.listener;

import flc.ast.activity.PicCutActivity;
import flc.ast.activity.PicDecalActivity;
import flc.ast.activity.PicRotateActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.PuzzleLoadCallback;

/**
 * A single runnable that dispatches on kind; kind must match the target's type or the cast throws.
 * Kinds 14 and 16 run once the screen is laid out; kind 17: the collage pictures are loaded, so
 * they fill the puzzle view's areas.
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
            case 14:
                // The crop frame covers the shown picture.
                PicCutActivity picCutActivity = (PicCutActivity) this.target;
                picCutActivity.mDataBinding.cropView.setCropRect(picCutActivity.mDataBinding.ivImage.getBitmapRect());
                break;
            case 15:
                PicDecalActivity.doSaveImg((PicDecalActivity) this.target);
                break;
            case 16:
                // The rotate view takes the picture where the touch view shows it.
                PicRotateActivity picRotateActivity = (PicRotateActivity) this.target;
                picRotateActivity.mDataBinding.rotateImageView.addBit(PicRotateActivity.getImgBitmap(picRotateActivity),
                        picRotateActivity.mDataBinding.imgTouch.getBitmapRect());
                break;
            case 17:
                PuzzleActivity puzzleActivity = ((PuzzleLoadCallback) this.target).activity;
                puzzleActivity.mDataBinding.puzzleView.addPieces(PuzzleActivity.getBmpList(puzzleActivity));
                break;
        }
    }
}
