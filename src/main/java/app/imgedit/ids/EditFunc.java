/*
 * Names ten editing modes, from the main screen to mosaic.
 */
package app.imgedit.ids;

public enum EditFunc {
    MAIN,
    STICKER,
    FILTER,
    CROP,
    ROTATE,
    ADD_TEXT,
    PAINT,
    BEAUTY,
    COLOR_TUNE,
    MOSAIC
}
