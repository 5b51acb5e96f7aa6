package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicRotateBindingImpl extends ActivityPicRotateBinding {
    /**
     * Filled once in the static initializer with eight view ids mapped to indices 1 to 8. The map
     * is per class, so ids also used in other bindings do not clash.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending; invalidateAll sets 1. It is accessed only under the instance
     * lock.
     */
    public long mDirtyFlags;

    public ActivityPicRotateBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, RotateImageView rotateImageView, SeekBar seekBar, TextView tvLeftUnit, TextView tvRightUnit, TextView tvSubtle) {
        // The three text views are passed in the order received, so swapping them would cross the
        // fields.
        super(dataBindingComponent, view, imageViewTouch, ivLeft, ivRight, rotateImageView, seekBar, tvLeftUnit, tvRightUnit, tvSubtle);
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
        // With no observed fields, no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        return true;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(2131362201, 1);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131363076, 2);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131363205, 3);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131363414, 4);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131363415, 5);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131363416, 6);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131362250, 7);
        ActivityPicRotateBindingImpl.sViewIdMap.put(2131362268, 8);
    }
}
