/*
 * Gives the mosaic screen typed access to its layout's views: an ImageViewTouch, four ImageViews,
 * a MosaicPaintView, a StkRecycleView and two SeekBars. Each view sits in a final field that the
 * constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the layout's views, assigned in the order the constructor receives them. tvTitle is the
 * back button.
 */
public abstract class ActivityPicMosaicBinding extends ViewDataBinding {
    public final ImageViewTouch ivImg;
    public final ImageView tvTitle;
    public final ImageView ivMosaicEraser;
    public final ImageView ivMosaicPaint;
    public final ImageView ivMosaicSave;
    public final MosaicPaintView pbHbDb;
    public final StkRecycleView rvMosaic;
    public final SeekBar sbDb;
    public final SeekBar sbHb;

    /**
     * Arguments are stored unchanged and unchecked, so a null view surfaces only where its field
     * is later used.
     */
    public ActivityPicMosaicBinding(DataBindingComponent dataBindingComponent, View view, ImageViewTouch ivImg, ImageView tvTitle, ImageView ivMosaicEraser, ImageView ivMosaicPaint, ImageView ivMosaicSave, MosaicPaintView pbHbDb, StkRecycleView rvMosaic, SeekBar sbDb, SeekBar sbHb) {
        // The 0 means this binding observes no fields, so no data change ever triggers a rebind of
        // these views.
        super(dataBindingComponent, view, 0);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.ivMosaicEraser = ivMosaicEraser;
        this.ivMosaicPaint = ivMosaicPaint;
        this.ivMosaicSave = ivMosaicSave;
        this.pbHbDb = pbHbDb;
        this.rvMosaic = rvMosaic;
        this.sbDb = sbDb;
        this.sbHb = sbHb;
    }
}
