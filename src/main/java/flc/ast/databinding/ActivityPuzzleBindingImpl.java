/*
 * Binding implementation for a layout with a PuzzleView, an event container, a relative-layout
 * hint area, a layout list, a title and two ImageViews, all forwarded to ActivityPuzzleBinding. It
 * declares no variables and no observed fields, so its rebind logic is limited to setting and
 * clearing mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 when clean and 1 after invalidateAll; accessed only inside synchronized (this).
     */
    public long mDirtyFlags;

    public ActivityPuzzleBindingImpl(DataBindingComponent dataBindingComponent, View view, StkEvent1Container eventContainer, ImageView ivBack, ImageView ivPuzzleSave, PuzzleView puzzleView, StkRelativeLayout combineHint, StkRecycleView rvPuzzleLayout, TextView tvTitle) {
        super(dataBindingComponent, view, eventContainer, ivBack, ivPuzzleSave, puzzleView, combineHint, rvPuzzleLayout, tvTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass, since no expressions are bound.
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
        // Follows the flag write, so the scheduled pass sees pending work.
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
        // Seven view ids numbered 1 to 7, filled once at class load.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.container, 1);
        sViewIdMap.put(R.id.puzzleView, 2);
        sViewIdMap.put(R.id.rlCombineHint, 3);
        sViewIdMap.put(R.id.rvPuzzleLayout, 4);
        sViewIdMap.put(R.id.ivPuzzleBack, 5);
        sViewIdMap.put(R.id.tvPuzzleTitle, 6);
        sViewIdMap.put(R.id.iv_puzzle_save, 7);
    }
}
