/*
 * Adapter for the sticker screen's MyStickerBean list; items are drawn by the two providers
 * registered in its constructor.
 */
package flc.ast.adapter;

import app.ui.provider.StyleItemProvider;

import flc.ast.bean.MyStickerBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The sticker screen's stickers.
 */
public class StickerAdapter extends StkProviderMultiAdapter<MyStickerBean> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(64));
        addItemProvider(new StyleItemProvider(5));
    }
}
