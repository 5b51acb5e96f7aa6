package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicFilterBindingImpl extends ActivityPicFilterBinding {
    /**
     * Filled once in the static initializer with four view ids mapped to indices 1 to 4.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending; invalidateAll sets 1. It is read and written only under the
     * instance lock.
     */
    public long mDirtyFlags;

    public ActivityPicFilterBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView ivLeft, ImageView ivRight, ImageViewTouch imageViewTouch, StkRecycleView rvFilters) {
        super(dataBindingComponent, view, ivLeft, ivRight, imageViewTouch, rvFilters);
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
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        return true;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(2131362244, 1);
        ActivityPicFilterBindingImpl.sViewIdMap.put(2131363185, 2);
        ActivityPicFilterBindingImpl.sViewIdMap.put(2131362243, 3);
        ActivityPicFilterBindingImpl.sViewIdMap.put(2131362224, 4);
    }
}
