/*
 * Abstract binding that holds the four views of an image-preview layout: two ImageViews, a tiled
 * SubsamplingScaleImageView and a title TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityOriBinding extends ViewDataBinding {
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final SubsamplingScaleImageView imgPreview;
    public final TextView tvTitle;

    public ActivityOriBinding(DataBindingComponent dataBindingComponent, View view, ImageView ivLeft, ImageView ivRight, SubsamplingScaleImageView imgPreview, TextView tvTitle) {
        // 0 is the count of observable local fields, so the parent tracks none; these views are
        // only stored here and are never bound to data.
        super(dataBindingComponent, view, 0);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.imgPreview = imgPreview;
        this.tvTitle = tvTitle;
    }
}
