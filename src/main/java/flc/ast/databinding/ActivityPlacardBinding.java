/*
 * Abstract binding that keeps the four views of a poster layout: back and save ImageViews, a
 * PosterView and a StkRecycleView of styles.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.poster.lib.PosterView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPlacardBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final PosterView posterView;
    public final StkRecycleView rvStyles;

    public ActivityPlacardBinding(DataBindingComponent dataBindingComponent, View view, ImageView ivBack, ImageView ivSave, PosterView posterView, StkRecycleView rvStyles) {
        // 0 observable local fields, so the parent watches nothing; the references are fixed at
        // construction.
        super(dataBindingComponent, view, 0);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.posterView = posterView;
        this.rvStyles = rvStyles;
    }
}
