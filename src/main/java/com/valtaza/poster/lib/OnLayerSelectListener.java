package com.valtaza.poster.lib;

/**
 * Told when a tap on the model view selects a layer, and when the selected layer loses the
 * selection (another layer or an empty spot was tapped).
 */
public interface OnLayerSelectListener {
    void onSelected(Layer layer);

    /** Listeners that only track the latest selection need not handle this. */
    default void dismiss(Layer layer) {
    }
}
