package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no expressions; a rebind only clears the dirty flag.
 */
public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {
    /**
     * Filled once in the static initializer with seven view ids mapped to indices 1 to 7. The map
     * is per class, so ids also used in other bindings do not clash.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * 0 means nothing is pending; invalidateAll sets 1. It is accessed only under the instance
     * lock.
     */
    public long mDirtyFlags;

    public ActivityPuzzleBindingImpl(DataBindingComponent dataBindingComponent, View view, StkEvent1Container event1Container, ImageView ivLeft, ImageView ivRight, PuzzleView puzzleView, StkRelativeLayout rlBg, StkRecycleView rvPuzzles, TextView tvTitle) {
        // Views go to the superclass in the same order, so reordering them would assign the wrong
        // fields.
        super(dataBindingComponent, view, event1Container, ivLeft, ivRight, puzzleView, rlBg, rvPuzzles, tvTitle);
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
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        return true;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(2131362037, 1);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131363075, 2);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131363188, 3);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131363189, 4);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131362266, 5);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131363423, 6);
        ActivityPuzzleBindingImpl.sViewIdMap.put(2131362267, 7);
    }
}
