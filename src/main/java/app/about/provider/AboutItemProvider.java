/*
 * Supplies the row view for About list entries in a multi-type adapter: it reports view type 1 and
 * the item_about layout, then binds each AboutItem's title and hides the divider only on the last
 * real data row.
 */
package app.about.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.more.R;

public final class AboutItemProvider extends BaseItemProvider {
    public final DefAboutItemAdapter adapter;

    public AboutItemProvider(DefAboutItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // The adapter matches items to this provider by this number.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_about;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        baseViewHolder.setText(R.id.tvAboutTitle, ((AboutItem) obj).getTitle());
        // The divider is hidden on the last item
        baseViewHolder.setVisible(R.id.vAboutDivider, baseViewHolder.getAdapterPosition() != this.adapter.getRealDataCount() - 1);
    }
}
