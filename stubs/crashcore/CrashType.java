/*
 * Stand-in for the crash SDK's crash types (renamed package "crashcore"), which no
 * registry serves.
 */
package crashcore;

public enum CrashType {
    JAVA, ANR, CUSTOM_JAVA
}
