/*
 * Stand-in for the crash SDK's thread filter (renamed package "threads"), which no registry serves.
 */
package threads;

import java.util.Arrays;
import java.util.HashSet;

/** Names (and name prefixes) of the runtime's own threads, left out of the thread stacks. */
public final class ThreadFilter {
    public static final HashSet<String> ignoredNames = new HashSet<>(Arrays.asList("FinalizerDaemon",
            "FinalizerWatchdogDaemon", "HeapTaskDaemon", "ReferenceQueueDaemon", "Signal Catcher", "Jit thread pool"));
}
