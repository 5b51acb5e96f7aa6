/*
 * Concrete binding over ActivityOriBinding that declares no variables and watches no fields; a
 * single dirty flag records whether a rebind is pending, and rebinding only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.R;

public class ActivityOriBindingImpl extends ActivityOriBinding {
    /**
     * View resource ids keyed to the numbers 1 to 4, filled once when the class loads.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    public ActivityOriBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView ivLeft, ImageView ivRight, SubsamplingScaleImageView imgPreview, TextView tvTitle) {
        super(dataBindingComponent, view, ivLeft, ivRight, imgPreview, tvTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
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
            // Set under the lock before requestRebind, so hasPendingBindings answers true until
            // the scheduled pass clears it.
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
        return true;
    }

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.imgPreview, 1);
        sViewIdMap.put(R.id.ivLeft, 2);
        sViewIdMap.put(R.id.tvTitle, 3);
        sViewIdMap.put(R.id.ivRight, 4);
    }
}
