/*
 * Starts the decal save when run by passing RxUtil.create a PicDecalSaveCallback that reads the
 * activity from this task.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class PicDecalSaveTask implements Runnable {
    public final PicDecalActivity activity;

    public PicDecalSaveTask(PicDecalActivity picDecalActivity) {
        this.activity = picDecalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RxUtil.create(new PicDecalSaveCallback(this));
    }
}
