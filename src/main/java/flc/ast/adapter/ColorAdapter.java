/*
 * Adapter for the doodle screen's MyColorBean list; items are drawn by the two providers
 * registered in its constructor.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The doodle screen's pen colours.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {
    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new StyleItemProvider(0));
    }
}
