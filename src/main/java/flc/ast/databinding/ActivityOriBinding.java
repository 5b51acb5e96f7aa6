package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Holds the layout's views, assigned in the order the constructor receives them.
 */
public abstract class ActivityOriBinding extends ViewDataBinding {
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final SubsamplingScaleImageView imgPreview;
    public final TextView tvTitle;

    public ActivityOriBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, SubsamplingScaleImageView subsamplingScaleImageView, TextView textView) {
        // Zero observed fields, which matches onFieldChange always returning false in the
        // implementation.
        super((Object) dataBindingComponent, view, 0);
        this.ivLeft = imageView;
        this.ivRight = imageView2;
        this.imgPreview = subsamplingScaleImageView;
        this.tvTitle = textView;
    }
}
