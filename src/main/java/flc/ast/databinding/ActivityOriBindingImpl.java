package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding with no expressions to evaluate, so a rebind only clears the dirty flag.
 */
public class ActivityOriBindingImpl extends ActivityOriBinding {
    /**
     * Filled once in the static initializer with four view ids mapped to indices 1 to 4.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending and invalidateAll sets it to 1. It is only read or written under
     * this instance's lock.
     */
    public long mDirtyFlags;

    public ActivityOriBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView ivLeft, ImageView ivRight, SubsamplingScaleImageView imgPreview, TextView tvTitle) {
        super(dataBindingComponent, view, ivLeft, ivRight, imgPreview, tvTitle);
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
        // Called after the flag is set, so the rebind it schedules sees pending work.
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
        (sViewIdMap = new SparseIntArray()).put(2131363077, 1);
        ActivityOriBindingImpl.sViewIdMap.put(2131362233, 2);
        ActivityOriBindingImpl.sViewIdMap.put(2131363413, 3);
        ActivityOriBindingImpl.sViewIdMap.put(2131362234, 4);
    }
}
