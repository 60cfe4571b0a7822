/*
 * Pair of parallel arrays of one fixed capacity; the context argument is not kept.
 */
package unnamed;

public final class SlotBuffer {

    public final Object[] values;
    public final Slot[] slots;

    public SlotBuffer(CoroutineContextLike f, int capacity) {
        // A negative capacity throws NegativeArraySizeException.
        this.values = new Object[capacity];
        this.slots = new Slot[capacity];
    }
}
