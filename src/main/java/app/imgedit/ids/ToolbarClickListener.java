/*
 * Routes a toolbar click to the editor by a fixed mode: 0 goes back, and any other value applies
 * the current edit.
 */
package app.imgedit.ids;

import android.view.View;

import com.valtaza.imgedit.ImgEditActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final ImgEditActivity activity;

    public ToolbarClickListener(ImgEditActivity imgEditActivity, int mode) {
        this.mode = mode;
        this.activity = imgEditActivity;
    }

    @Override
    public void onClick(View view) {
        // mode is fixed at construction, so each button gets its own instance.
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.clickApply();
                return;
        }
    }
}
