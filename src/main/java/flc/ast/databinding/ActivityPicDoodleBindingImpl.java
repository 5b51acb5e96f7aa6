package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPicDoodleBindingImpl extends ActivityPicDoodleBinding {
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

    public ActivityPicDoodleBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imageViewTouch, ImageView ivLeft, ImageView ivRight, ImageView ivLeft2, ImageView ivRight2, DrawingView drawingView, StkRelativeLayout rlBg, StkRecycleView rvColors, SeekBar seekBar, SeekBar seekBar2) {
        // The two image pairs and two seek bars are passed in the same order as received. Swapping
        // either pair would cross the fields.
        super(dataBindingComponent, view, imageViewTouch, ivLeft, ivRight, ivLeft2, ivRight2, drawingView, rlBg, rvColors, seekBar, seekBar2);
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
        (sViewIdMap = new SparseIntArray()).put(2131363167, 1);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131362201, 2);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131363074, 3);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131363203, 4);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131363204, 5);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131362221, 6);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131362222, 7);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131363183, 8);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131362241, 9);
        ActivityPicDoodleBindingImpl.sViewIdMap.put(2131362223, 10);
    }
}
