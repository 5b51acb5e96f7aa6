package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicCutBindingImpl extends ActivityPicCutBinding {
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

    public ActivityPicCutBindingImpl(DataBindingComponent dataBindingComponent, View view, CropImageView cropImageView, StkEvent1Container event1Container, ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, StkRecycleView rvCuts) {
        // Views go to the superclass in the same order, so reordering them would assign the wrong
        // fields.
        super(dataBindingComponent, view, cropImageView, event1Container, imageViewTouch, ivLeft, ivRight, rvCuts);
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
        (sViewIdMap = new SparseIntArray()).put(2131362037, 1);
        ActivityPicCutBindingImpl.sViewIdMap.put(2131362201, 2);
        ActivityPicCutBindingImpl.sViewIdMap.put(2131361979, 3);
        ActivityPicCutBindingImpl.sViewIdMap.put(2131363184, 4);
        ActivityPicCutBindingImpl.sViewIdMap.put(2131362237, 5);
        ActivityPicCutBindingImpl.sViewIdMap.put(2131362218, 6);
    }
}
