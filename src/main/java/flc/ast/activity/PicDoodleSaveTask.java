/*
 * Starts the doodle save when run by passing RxUtil.create a PicDoodleSaveCallback that reads the
 * activity from this task.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class PicDoodleSaveTask implements Runnable {
    public final PicDoodleActivity activity;

    public PicDoodleSaveTask(PicDoodleActivity picDoodleActivity) {
        this.activity = picDoodleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RxUtil.create(new PicDoodleSaveCallback(this));
    }
}
