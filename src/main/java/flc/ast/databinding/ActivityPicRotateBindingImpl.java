/*
 * Binding implementation for a layout with a RotateImageView, a zoomable image, a SeekBar, three
 * TextViews and two ImageViews, all handed to ActivityPicRotateBinding. It binds no variables and
 * observes no fields, so mDirtyFlags alone tracks whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class ActivityPicRotateBindingImpl extends ActivityPicRotateBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 or 1, changed only under the instance lock.
     */
    public long mDirtyFlags;

    public ActivityPicRotateBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imgTouch, ImageView ivBack, ImageView ivRight, RotateImageView rotateImageView, SeekBar seekBar, TextView btnLeft, TextView btnRight, TextView btnVertical) {
        super(dataBindingComponent, view, imgTouch, ivBack, ivRight, rotateImageView, seekBar, btnLeft, btnRight, btnVertical);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; the pass just marks the binding clean.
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
        // Scheduled after the flag is raised, so hasPendingBindings reports true until the pass
        // runs.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    static {
        // Eight view ids numbered 1 to 8, filled once when the class loads.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ivImage, 1);
        sViewIdMap.put(R.id.rotateImageView, 2);
        sViewIdMap.put(R.id.seekBar, 3);
        sViewIdMap.put(R.id.btn_left, 4);
        sViewIdMap.put(R.id.btn_right, 5);
        sViewIdMap.put(R.id.btn_vertical, 6);
        sViewIdMap.put(R.id.ivRotateBack, 7);
        sViewIdMap.put(R.id.iv_right, 8);
    }
}
