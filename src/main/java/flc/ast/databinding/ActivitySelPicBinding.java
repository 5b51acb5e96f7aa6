package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the picture choice's views, assigned in the order the constructor receives them.
 */
public abstract class ActivitySelPicBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvPics;
    public final TextView tvEmpty;
    public final TextView tvConfirm;

    public ActivitySelPicBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container,
                                 ImageView ivBack, StkRecycleView rvPics, TextView tvEmpty, TextView tvConfirm) {
        super(dataBindingComponent, view, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.rvPics = rvPics;
        this.tvEmpty = tvEmpty;
        this.tvConfirm = tvConfirm;
    }
}
