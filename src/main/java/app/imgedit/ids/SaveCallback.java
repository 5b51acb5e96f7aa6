/*
 * Saves the edited image in the background through the activity's doSave, then reports the outcome
 * and closes the editor. doBackground emits the Uri from doSave. accept dismisses the dialog,
 * shows a success or failure toast depending on whether that Uri is null, and finishes the
 * activity.
 */
package app.imgedit.ids;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SaveCallback implements RxUtil.Callback {
    public final ImgEditActivity activity;

    public SaveCallback(ImgEditActivity imgEditActivity) {
        this.activity = imgEditActivity;
    }

    @Override
    public void accept(Object obj) {
        Uri uri = (Uri) obj;
        ImgEditActivity imgEditActivity = this.activity;
        imgEditActivity.dismissDialog();
        ToastUtils.showShort(uri != null ? R.string.save_to_album : R.string.save_failure);
        if (uri != null) {
            Intent intent = new Intent();
            intent.putExtra("ret_uri", uri);
            // The saved uri is returned under "ret_uri", and with no uri no result is set.
            imgEditActivity.setResult(Activity.RESULT_OK, intent);
        }
        // The activity finishes even when saving fails, so the caller sees no result set.
        imgEditActivity.finish();
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(this.activity.doSave());
    }
}
