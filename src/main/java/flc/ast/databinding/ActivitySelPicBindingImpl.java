/*
 * Binding implementation that hands the container, back ImageView, picture list, empty-state text
 * and confirm text to ActivitySelPicBinding. It binds no variables and watches no fields, so
 * mDirtyFlags is its only state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelPicBindingImpl extends ActivitySelPicBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 or 1, touched only under the instance lock.
     */
    public long mDirtyFlags;

    public ActivitySelPicBindingImpl(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container, ImageView ivBack, StkRecycleView rvPics, TextView tvEmpty, TextView tvConfirm) {
        super(dataBindingComponent, view, container, ivBack, rvPics, tvEmpty, tvConfirm);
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
            // Non-zero from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is set, so the scheduled pass has something to clear.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as set while storing nothing.
        return true;
    }

    static {
        // Seven view ids numbered 1 to 7, built once when the class loads.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ivSelPicBack, 1);
        sViewIdMap.put(R.id.container, 2);
        sViewIdMap.put(R.id.rvPics, 3);
        sViewIdMap.put(R.id.tvEmpty, 4);
        sViewIdMap.put(R.id.llContent, 5);
        sViewIdMap.put(R.id.llEmpty, 6);
        sViewIdMap.put(R.id.tvConfirm, 7);
    }
}
