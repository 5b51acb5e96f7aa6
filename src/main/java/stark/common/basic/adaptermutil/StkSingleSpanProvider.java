package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * Provider for the items of its own view type, which take a whole row; the adapters here give
 * their items type 1, so it only keeps that type's slot.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    private final int mItemViewType;

    public StkSingleSpanProvider(int itemViewType) {
        mItemViewType = itemViewType;
    }

    @Override
    public int getItemViewType() {
        return mItemViewType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_no_data;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
