package com.valtaza.more.about;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.valtaza.more.entity.AboutItem;

import java.util.List;

import app.about.provider.AboutItemProvider;

/**
 * The about list: every row is drawn by {@link AboutItemProvider}.
 */
public class DefAboutItemAdapter extends BaseProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        addItemProvider(new AboutItemProvider(this));
    }

    @Override
    protected int getItemType(List<? extends AboutItem> data, int position) {
        return 1;
    }

    /** The number of rows, headers and footers left out. */
    public int getRealDataCount() {
        return getData().size();
    }
}
