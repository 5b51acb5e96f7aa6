/*
 * Bridges an RxUtil task and SelPicActivity: doBackground queries media and emits the list once,
 * then accept turns each entry into a MyPicBean on the activity's list and switches between the
 * list and the empty view.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.bean.MyPicBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the device pictures in the background and fills the picture list,
 * switching to the empty view when nothing was found.
 */
public final class SelPicLoadCallback implements RxUtil.Callback {
    /**
     * Owning screen; the context, picture list, adapter and binding used here are all reached
     * through it.
     */
    public final SelPicActivity activity;

    public SelPicLoadCallback(SelPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<SelectMediaEntity> list = MediaLoader.loadMedia(activity.mContext, 1);
        emitter.onNext(list);
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast that relies on doBackground having emitted the MediaLoader list.
        List<SelectMediaEntity> list = (List<SelectMediaEntity>) o;
        if (list.size() > 0) {
            for (SelectMediaEntity selectMediaEntity : list) {
                String path = selectMediaEntity.getPath();
                // Appends rather than replaces, so entries already in the list stay; every new
                // bean starts with its flag set to false.
                SelPicActivity.getPicList(activity).add(new MyPicBean(path, false));
            }
            SelPicActivity.getSelPicAdapter(activity).setList(SelPicActivity.getPicList(activity));
            activity.mDataBinding.rvPics.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvEmpty.setVisibility(View.GONE);
        } else {
            activity.mDataBinding.rvPics.setVisibility(View.GONE);
            activity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
