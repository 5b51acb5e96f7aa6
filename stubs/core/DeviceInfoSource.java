/*
 * Stand-in for the crash SDK's device-id source (renamed package "core"), which no registry
 * serves.
 */
package core;

/** Gives the device id the crash records carry. */
public interface DeviceInfoSource {
    String getDeviceId();
}
