/*
 * Multi-type list adapter for MyPictureFilterBean rows; the constructor registers a
 * StkSingleSpanProvider given 76, followed by a StyleItemProvider given 3.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyPictureFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureFilterAdapter extends StkProviderMultiAdapter<MyPictureFilterBean> {
    public PictureFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new StyleItemProvider(3));
    }
}
