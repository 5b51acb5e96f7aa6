/*
 * Binding implementation for a layout holding a CropImageView: the constructor passes the crop
 * view, zoomable image, container, recycler list and two ImageViews up to ActivityPicCutBinding.
 * It has no variables or observed fields, so its state is one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicCutBindingImpl extends ActivityPicCutBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending and 1 means invalidateAll ran; it is read and written only inside
     * synchronized blocks.
     */
    public long mDirtyFlags;

    public ActivityPicCutBindingImpl(DataBindingComponent dataBindingComponent, View view, CropImageView cropView, StkEvent1Container container, ImageViewTouch ivImage, ImageView ivSave, ImageView ivBack, StkRecycleView rvCut) {
        super(dataBindingComponent, view, cropView, container, ivImage, ivSave, ivBack, rvCut);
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
        // requestRebind comes after the flag is set, so the scheduled pass sees work to clear.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true whatever the id, yet nothing is stored.
        return true;
    }

    static {
        // Six view ids mapped to 1 through 6 in this order.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.container, 1);
        sViewIdMap.put(R.id.ivImage, 2);
        sViewIdMap.put(R.id.cropView, 3);
        sViewIdMap.put(R.id.rvCut, 4);
        sViewIdMap.put(R.id.ivCutBack, 5);
        sViewIdMap.put(R.id.ivCutSave, 6);
    }
}
