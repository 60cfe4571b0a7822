/*
 * Holds a stack of timed effects and the reference of the nation that owns it; the newest effect
 * is the last list entry.
 */
package unnamed;

public final class ContextStack {
    public static final RecordCodec3 FACTORY = new RecordCodec3((byte) 29);

    public UnsignedByte owner;
    public ObjectArrayList stack;


    public final TimedEffect2 peekAt(int index) {
        return (TimedEffect2) this.stack.get(index);
    }

    public final TimedEffect2 peek() {
        ObjectArrayList stack = this.stack;
        int size = stack.size;
        // An empty stack gives null here, while peekAt with a bad index is left to the list.
        return size > 0 ? (TimedEffect2) stack.get(size - 1) : null;
    }

    public final boolean isNotEmpty() {
        return this.stack.size >= 1;
    }

    /**
     * Leaves stack null, so it must be set before peek or isNotEmpty are called.
     */
    public ContextStack() {
    }

    public ContextStack(PlayerState nation) {
        UnsignedByte id;
        if (nation != null) {
            // A null nation leaves the owner null.
            id = nation.entityRef;
        } else {
            id = null;
        }

        this.owner = id;
        this.stack = new ObjectList(64, 0);
    }
}
