/*
 * Holds the activity and the bitmap to save. When run, it passes RxUtil.create a
 * PicFilterSaveCallback that reads both from this task.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import stark.common.basic.utils.RxUtil;

public final class PicFilterSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final PicFilterActivity activity;

    public PicFilterSaveTask(PicFilterActivity picFilterActivity, Bitmap bitmap) {
        this.activity = picFilterActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RxUtil.create(new PicFilterSaveCallback(this));
    }
}
