/*
 * Abstract binding that stores the four views of an image layout with a list: back and save
 * ImageViews, a zoomable ImageViewTouch and a StkRecycleView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final ImageViewTouch ivImg;
    public final StkRecycleView rvFilter;

    public ActivityPicFilterBinding(DataBindingComponent dataBindingComponent, View view, ImageView ivBack, ImageView ivSave, ImageViewTouch ivImg, StkRecycleView rvFilter) {
        // 0 tells ViewDataBinding there are no observable local fields; the fields are plain final
        // references fixed at construction.
        super(dataBindingComponent, view, 0);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.ivImg = ivImg;
        this.rvFilter = rvFilter;
    }
}
