/*
 * Binding for the crop screen's layout, with six public final view fields set once and never
 * reassigned. DataBinderMapperImpl builds its Impl subclass from the views with ids cropView,
 * container, ivImage, ivCutSave, ivCutBack and rvCut, so ivSave and ivBack come from ids with
 * different names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the layout's views, assigned in the order the constructor receives them.
 */
public abstract class ActivityPicCutBinding extends ViewDataBinding {
    public final CropImageView cropView;
    public final StkEvent1Container container;
    public final ImageViewTouch ivImage;
    public final ImageView ivSave;
    public final ImageView ivBack;
    public final StkRecycleView rvCut;

    public ActivityPicCutBinding(DataBindingComponent dataBindingComponent, View view, CropImageView cropView, StkEvent1Container container, ImageViewTouch ivImage, ImageView ivSave, ImageView ivBack, StkRecycleView rvCut) {
        // The trailing 0 declares no observable fields for this binding to track.
        super(dataBindingComponent, view, 0);
        this.cropView = cropView;
        this.container = container;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.ivBack = ivBack;
        this.rvCut = rvCut;
    }
}
