package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicMosaicBindingImpl extends ActivityPicMosaicBinding {
    /**
     * Filled once in the static initializer with ten view ids mapped to indices 1 to 10. The map
     * is per class, so ids also used in other bindings do not clash.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending; invalidateAll sets 1. It is accessed only under the instance
     * lock.
     */
    public long mDirtyFlags;

    public ActivityPicMosaicBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, ImageView ivLeft2, ImageView ivRight2, MosaicPaintView mosaicPaintView, StkRecycleView rvMosaics, SeekBar seekBar, SeekBar seekBar2) {
        // The two image pairs and two seek bars are passed in the same order as received. Swapping
        // either pair would cross the fields.
        super(dataBindingComponent, view, imageViewTouch, ivLeft, ivRight, ivLeft2, ivRight2, mosaicPaintView, rvMosaics, seekBar, seekBar2);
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
        (sViewIdMap = new SparseIntArray()).put(2131363169, 1);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131362201, 2);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131363047, 3);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131363203, 4);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131363204, 5);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131362247, 6);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131362248, 7);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131363186, 8);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131362246, 9);
        ActivityPicMosaicBindingImpl.sViewIdMap.put(2131362231, 10);
    }
}
