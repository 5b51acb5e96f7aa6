/*
 * List adapter for poster styles that draws each style's preview image from a path AssetUtil
 * builds under "poster_show" and keeps a single highlighted row, tracked by selectedPosition and
 * moved on click.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.poster.PosterStyle;

import flc.ast.R;

import java.util.List;

import stark.common.basic.utils.AssetUtil;

public class MyPosterAdapter extends BaseQuickAdapter<PosterStyle, BaseViewHolder> {
    public MyPosterAdapter(int layoutResId, List<PosterStyle> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, PosterStyle posterStyle) {
        String showImage = posterStyle.getShowImage();
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivPlacardItem);
        Glide.with(imageView).load(AssetUtil.getFilePath("poster_show", showImage)).into(imageView);
        // Compared with the holder's current adapter position on each bind, so only rows that are
        // rebound reflect a change.
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.itemView.setSelected(true);
            baseViewHolder.setVisible(R.id.tvPlacardSelected, true);
            return;
        }
        baseViewHolder.itemView.setSelected(false);
        baseViewHolder.setVisible(R.id.tvPlacardSelected, false);
    }

    /**
     * Starts at 0, so the first style shows as selected before any click.
     */
    public int selectedPosition = 0;

    @Override
    public final void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        if (selectedPosition == position) {
            return;
        }
        // The old index must be read before it is overwritten. For example, with 0 selected, a tap
        // on 3 rebinds rows 0 and 3, and row 3 gains the badge.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
    }
}
