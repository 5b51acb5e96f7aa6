package com.valtaza.imgedit.view.imagezoom;

/**
 * How {@link ImageViewTouch} places its picture.
 */
public enum DisplayType {
    /** Scaled up or down to fit the view, centred. */
    FIT_TO_SCREEN
}
