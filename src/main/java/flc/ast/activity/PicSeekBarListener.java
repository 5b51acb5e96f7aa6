/*
 * Seek bar listener shared by the doodle and rotate screens and chosen by type. Type 0 sets the
 * doodle paint width and type 1 the doodle eraser width. Any other type applies the angle to a
 * PicRotateActivity when the user lets go. The activity is held as BaseAc and cast according to
 * type, so type must match the activity it was built with.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import flc.ast.BaseAc;

public final class PicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    /**
     * Cast to PicDoodleActivity for types 0 and 1 and to PicRotateActivity for any other type. A
     * mismatch fails with ClassCastException.
     */
    public final BaseAc activity;

    public PicSeekBarListener(BaseAc baseAc, int type) {
        this.type = type;
        this.activity = baseAc;
    }

    private final void onRotateProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    private final void onPaintStartTracking(SeekBar seekBar) {
    }

    private final void onPaintStopTracking(SeekBar seekBar) {
    }

    private final void onEraserStartTracking(SeekBar seekBar) {
    }

    private final void onEraserStopTracking(SeekBar seekBar) {
    }

    private final void onRotateStartTracking(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                PicDoodleActivity picDoodleActivity = (PicDoodleActivity) this.activity;
                // The width is 2 x progress + 5, so progress 7 gives 19.
                int paintWidth = (progress * 2) + 5;
                PicDoodleActivity.setPaintWidth(picDoodleActivity, paintWidth);
                PicDoodleActivity.getPenBrush(picDoodleActivity).setSize(PicDoodleActivity.getPaintWidth(picDoodleActivity));
                return;
            case 1:
                PicDoodleActivity doodleActivity = (PicDoodleActivity) this.activity;
                int eraserWidth = (progress * 2) + 5;
                PicDoodleActivity.setEraserWidth(doodleActivity, eraserWidth);
                // The eraser width is also applied to the pen brush, so whichever of the two seek
                // bars moved last sets the brush size.
                PicDoodleActivity.getPenBrush(doodleActivity).setSize(PicDoodleActivity.getEraserWidth(doodleActivity));
                return;
            // Other types do nothing while the user drags; rotation waits for onStopTrackingTouch.
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                // The final progress is stored unchanged as the current angle and applied once,
                // when the drag ends.
                int progress = seekBar.getProgress();
                PicRotateActivity picRotateActivity = (PicRotateActivity) this.activity;
                PicRotateActivity.setCurrentAngel(picRotateActivity, progress);
                PicRotateActivity.applyRotation(picRotateActivity);
                return;
        }
    }
}
