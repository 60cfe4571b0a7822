package unnamed;

/**
 * A context element that keeps a thread-local value for the coroutine while it runs; SlotBuffer
 * holds one per element of a context together with the value it replaced.
 */
public interface Slot {
}
