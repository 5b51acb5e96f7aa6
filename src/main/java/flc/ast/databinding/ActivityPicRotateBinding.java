package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the layout's views, assigned in the order the constructor receives them.
 */
public abstract class ActivityPicRotateBinding extends ViewDataBinding {
    public final ImageViewTouch imgTouch;
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final RotateImageView rotateImageView;
    public final SeekBar seekBar;
    public final TextView btnLeft;
    public final TextView btnRight;
    public final TextView btnVertical;

    public ActivityPicRotateBinding(DataBindingComponent dataBindingComponent, View view, ImageViewTouch imgTouch, ImageView ivBack, ImageView ivRight, RotateImageView rotateImageView, SeekBar seekBar, TextView btnLeft, TextView btnRight, TextView btnVertical) {
        super(dataBindingComponent, view, 0);
        this.imgTouch = imgTouch;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rotateImageView = rotateImageView;
        this.seekBar = seekBar;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnVertical = btnVertical;
    }
}
