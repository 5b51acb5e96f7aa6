/*
 * Multi-type list adapter for MyPicBean rows; the constructor registers a StkSingleSpanProvider
 * with 128, then a StyleItemProvider with 4.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyPicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicAdapter extends StkProviderMultiAdapter<MyPicBean> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(128));
        addItemProvider(new StyleItemProvider(4));
    }
}
