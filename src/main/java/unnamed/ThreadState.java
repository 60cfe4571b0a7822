/*
 * Declares five named thread states in a fixed order.
 */
package unnamed;

/**
 * Thread states.
 */
public enum ThreadState {
    CPU_ACQUIRED,

    BLOCKING,

    PARKING,

    DORMANT,

    TERMINATED
}
