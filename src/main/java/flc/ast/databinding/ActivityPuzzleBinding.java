package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the layout's views, assigned in the order the constructor receives them.
 */
public abstract class ActivityPuzzleBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final ImageView ivPuzzleSave;
    public final PuzzleView puzzleView;
    public final StkRelativeLayout combineHint;
    public final StkRecycleView rvPuzzleLayout;
    public final TextView tvTitle;

    public ActivityPuzzleBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container eventContainer, ImageView ivBack, ImageView ivPuzzleSave, PuzzleView puzzleView, StkRelativeLayout combineHint, StkRecycleView rvPuzzleLayout, TextView tvTitle) {
        super(dataBindingComponent, view, 0);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.ivPuzzleSave = ivPuzzleSave;
        this.puzzleView = puzzleView;
        this.combineHint = combineHint;
        this.rvPuzzleLayout = rvPuzzleLayout;
        this.tvTitle = tvTitle;
    }
}
