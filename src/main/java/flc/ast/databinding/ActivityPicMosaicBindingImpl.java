/*
 * Binding implementation for a layout built around a MosaicPaintView, a zoomable image, two
 * SeekBars, a list and four ImageViews, which the constructor forwards to
 * ActivityPicMosaicBinding. With no variables and no observed fields, a rebind does nothing but
 * clear mDirtyFlags, which invalidateAll sets to 1.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicMosaicBindingImpl extends ActivityPicMosaicBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * Only ever 0 or 1; guarded by synchronized (this) in every method that touches it.
     */
    public long mDirtyFlags;

    public ActivityPicMosaicBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch ivImg, ImageView tvTitle, ImageView ivMosaicEraser, ImageView ivMosaicPaint, ImageView ivMosaicSave, MosaicPaintView pbHbDb, StkRecycleView rvMosaic, SeekBar sbDb, SeekBar sbHb) {
        super(dataBindingComponent, view, ivImg, tvTitle, ivMosaicEraser, ivMosaicPaint, ivMosaicSave, pbHbDb, rvMosaic, sbDb, sbHb);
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
        // Comes after the flag is set, so the scheduled pass finds pending work.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // True for any id; nothing is stored.
        return true;
    }

    static {
        // Ten view ids numbered 1 to 10 in insertion order, built once at class load.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rlMosaic, 1);
        sViewIdMap.put(R.id.ivImage, 2);
        sViewIdMap.put(R.id.mosaicView, 3);
        sViewIdMap.put(R.id.sbDb, 4);
        sViewIdMap.put(R.id.sbHb, 5);
        sViewIdMap.put(R.id.ivMosaicPaint, 6);
        sViewIdMap.put(R.id.ivMosaicSave, 7);
        sViewIdMap.put(R.id.rvMosaic, 8);
        sViewIdMap.put(R.id.ivMosaicEraser, 9);
        sViewIdMap.put(R.id.ivMosaicBack, 10);
    }
}
