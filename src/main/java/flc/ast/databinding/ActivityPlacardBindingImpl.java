/*
 * Binding implementation over ActivityPlacardBinding that holds no variables and observes no
 * fields, so beyond the views its only state is a dirty flag raised by invalidateAll and cleared
 * by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.poster.lib.PosterView;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPlacardBindingImpl extends ActivityPlacardBinding {
    /**
     * Four view ids numbered 1 to 4, filled in the static block at class load.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    public ActivityPlacardBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView ivBack, ImageView ivSave, PosterView posterView, StkRecycleView rvStyles) {
        super(dataBindingComponent, view, ivBack, ivSave, posterView, rvStyles);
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
            // True only while an invalidateAll has not yet been followed by executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.pv_poster, 1);
        sViewIdMap.put(R.id.rvPlacard, 2);
        sViewIdMap.put(R.id.ivPlacardBack, 3);
        sViewIdMap.put(R.id.btn_save, 4);
    }
}
