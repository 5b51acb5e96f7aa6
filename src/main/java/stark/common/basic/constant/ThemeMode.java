package stark.common.basic.constant;

/**
 * Light or night look of a module's screen.
 */
public enum ThemeMode {
    LIGHT,
    NIGHT
}
