/*
 * Multi-type list adapter for MyMosaicBean rows; the constructor registers a StkSingleSpanProvider
 * with 55, then a StyleItemProvider with 2.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyMosaicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MosaicAdapter extends StkProviderMultiAdapter<MyMosaicBean> {
    public MosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new StyleItemProvider(2));
    }
}
