/*
 * Multi-type list adapter for MyCutBean rows; the constructor registers a StkSingleSpanProvider
 * with 85, then a StyleItemProvider with 1.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyCutBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {
    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(85));
        addItemProvider(new StyleItemProvider(1));
    }
}
