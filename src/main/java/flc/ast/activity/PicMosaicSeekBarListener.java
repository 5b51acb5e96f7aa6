/*
 * Turns seek bar progress into a brush width on the mosaic screen. Type 0 sets the paint width and
 * any other type sets the eraser width. Each width is stored on the activity and also passed to
 * the pbHbDb view. Only onProgressChanged acts; the tracking callbacks do nothing.
 */
package flc.ast.activity;

import android.widget.SeekBar;

public final class PicMosaicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects which width this seek bar controls: 0 for paint, any other value for the eraser.
     */
    public final int type;
    public final PicMosaicActivity activity;

    public PicMosaicSeekBarListener(PicMosaicActivity picMosaicActivity, int type) {
        this.type = type;
        this.activity = picMosaicActivity;
    }

    private final void onPaintStartTracking(SeekBar seekBar) {
    }

    private final void onPaintStopTracking(SeekBar seekBar) {
    }

    private final void onEraserStartTracking(SeekBar seekBar) {
    }

    private final void onEraserStopTracking(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                PicMosaicActivity picMosaicActivity = this.activity;
                // The width is 2 x progress + 5, so progress 0 gives 5 and progress 10 gives 25.
                // For non-negative progress, the smallest width is 5.
                int paintWidth = (progress * 2) + 5;
                PicMosaicActivity.setPaintWidth(picMosaicActivity, paintWidth);
                // The activity field and the mosaic view are updated together to stay in step.
                picMosaicActivity.mDataBinding.pbHbDb.setWidth(PicMosaicActivity.getPaintWidth(picMosaicActivity));
                return;
            default:
                int eraserWidth = (progress * 2) + 5;
                // The eraser uses the same mapping. The width is set through the activity, then
                // read back from it for the view.
                PicMosaicActivity.setEraserWidth(this.activity, eraserWidth);
                this.activity.mDataBinding.pbHbDb.setEraserWidth(PicMosaicActivity.getEraserWidth(this.activity));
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
        }
    }
}
