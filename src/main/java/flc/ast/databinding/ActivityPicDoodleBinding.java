/*
 * Gives the doodle screen typed access to its layout's views: an ImageViewTouch, four ImageViews,
 * a DrawingView, a StkRelativeLayout, a StkRecycleView and two SeekBars. Each view sits in a final
 * field that the constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the layout's views, assigned in the order the constructor receives them. doodleView holds
 * the picture and the drawing; tvTitle is the back button.
 */
public abstract class ActivityPicDoodleBinding extends ViewDataBinding {
    public final ImageViewTouch ivImg;
    public final ImageView tvEraser;
    public final ImageView tvPaint;
    public final ImageView tvSave;
    public final ImageView tvTitle;
    public final DrawingView pbHbDb;
    public final StkRelativeLayout doodleView;
    public final StkRecycleView rvColor;
    public final SeekBar sbDb;
    public final SeekBar sbHb;

    /**
     * Each argument is stored unchanged, with no null check. A null view leaves its field null,
     * and the failure shows only where that field is used.
     */
    public ActivityPicDoodleBinding(DataBindingComponent dataBindingComponent, View view, ImageViewTouch ivImg, ImageView tvEraser, ImageView tvPaint, ImageView tvSave, ImageView tvTitle, DrawingView pbHbDb, StkRelativeLayout doodleView, StkRecycleView rvColor, SeekBar sbDb, SeekBar sbHb) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, so no data
        // change ever triggers a rebind of these views.
        super(dataBindingComponent, view, 0);
        this.ivImg = ivImg;
        this.tvEraser = tvEraser;
        this.tvPaint = tvPaint;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.pbHbDb = pbHbDb;
        this.doodleView = doodleView;
        this.rvColor = rvColor;
        this.sbDb = sbDb;
        this.sbHb = sbHb;
    }
}
