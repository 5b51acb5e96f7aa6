package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicDecalBindingImpl extends ActivityPicDecalBinding {
    /**
     * Filled once in the static initializer with six view ids mapped to indices 1 to 6. The map is
     * per class, so ids also used in other bindings do not clash.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending; invalidateAll sets 1. It is accessed only under the instance
     * lock.
     */
    public long mDirtyFlags;

    public ActivityPicDecalBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, StickerView stickerView, StkRelativeLayout rlBg, StkRecycleView rvDecals) {
        // Views go to the superclass in the same order, so reordering them would assign the wrong
        // fields.
        super(dataBindingComponent, view, imageViewTouch, ivLeft, ivRight, stickerView, rlBg, rvDecals);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is set, so the scheduled rebind sees pending work.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int n) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        return true;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(2131363166, 1);
        ActivityPicDecalBindingImpl.sViewIdMap.put(2131362201, 2);
        ActivityPicDecalBindingImpl.sViewIdMap.put(2131362275, 3);
        ActivityPicDecalBindingImpl.sViewIdMap.put(2131363182, 4);
        ActivityPicDecalBindingImpl.sViewIdMap.put(2131362239, 5);
        ActivityPicDecalBindingImpl.sViewIdMap.put(2131362219, 6);
    }
}
