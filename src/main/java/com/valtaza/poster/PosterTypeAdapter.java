/*
 * Binds each template to an item of the given layout, loading through Glide the template's
 * show-image file from the poster_show asset folder into the view with id iv.
 */
package com.valtaza.poster;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import stark.common.basic.utils.AssetUtil;

/**
 * The template list: each item shows the template's thumbnail.
 */
public class PosterTypeAdapter extends BaseQuickAdapter<PosterStyle, BaseViewHolder> {
    /**
     * The caller picks the item layout; it must hold an image view with id iv.
     */
    public PosterTypeAdapter(int layoutResId, List<PosterStyle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PosterStyle posterStyle) {
        ImageView imageView = holder.getView(R2.id.iv);
        Glide.with(imageView).load(AssetUtil.getFilePath("poster_show", posterStyle.getShowImage())).into(imageView);
    }
}
