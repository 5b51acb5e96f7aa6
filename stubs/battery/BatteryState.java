/*
 * Stand-in for the crash SDK's battery state (renamed package "battery"), which no registry serves.
 */
package battery;

/** The last battery reading: level in percent (-1 until one arrives) and whether it charges. */
public final class BatteryState {
    public volatile int level = -1;
    public volatile boolean charging;
}
