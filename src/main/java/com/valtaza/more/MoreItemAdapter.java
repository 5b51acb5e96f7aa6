/*
 * Binds each entry to the platform's one-line list row, putting only the entry's title into its
 * single text view; the entry's about rows are not shown here.
 */
package com.valtaza.more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.entity.MoreItem;

/**
 * The more-information entries, one title a row.
 */
public class MoreItemAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {
    public MoreItemAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreItem item) {
        holder.setText(android.R.id.text1, item.getTitle());
    }
}
