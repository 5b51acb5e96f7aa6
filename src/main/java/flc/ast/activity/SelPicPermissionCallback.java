/*
 * Handles the picture permission result for SelPicActivity. On grant it loads the pictures; on
 * denial it hides the list and shows the empty view.
 */
package flc.ast.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelPicPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPicActivity activity;

    public SelPicPermissionCallback(SelPicActivity selPicActivity) {
        this.activity = selPicActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback, stark.common.basic.utils.StkPermissionHelper.Callback
    public final void onDenied(boolean deniedForever) {
        SelPicActivity selPicActivity = this.activity;
        selPicActivity.mDataBinding.rvPics.setVisibility(View.GONE);
        selPicActivity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        SelPicActivity.loadPictures(this.activity);
    }
}
