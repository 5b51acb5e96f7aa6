/*
 * Unchecked marker exception; the blur pre-draw listener silently swallows it.
 */
package app.blur.view;

public final class BlurException extends RuntimeException {
}
