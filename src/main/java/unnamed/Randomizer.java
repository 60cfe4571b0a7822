package unnamed;

/**
 * The world's turn submissions: one ContextStack of orders per nation that has sent its turn,
 * with the seed that the world stores for the turn (only the seed is saved with the world; the
 * entries are reset when the next batch of events arrives).
 */
public final class Randomizer {
    public long seed;
    public final ObjectList entries = new ObjectList();

    public Randomizer(long seed) {
        this.seed = seed;
    }

    /** The submitted stack of the nation, or null when it has sent nothing this turn. */
    public final ContextStack lookup(PlayerState nation) {
        UnsignedByte id = nation != null ? nation.entityRef : null;
        for (int i = 0; i < this.entries.size; i++) {
            ContextStack stack = (ContextStack) this.entries.get(i);
            if (id == null ? stack.owner == null : id.equals(stack.owner)) {
                return stack;
            }
        }
        return null;
    }

    public final boolean contains(PlayerState nation) {
        return lookup(nation) != null;
    }

    public final boolean hasSubmitted(PlayerState nation) {
        return contains(nation);
    }

    public final void add(ContextStack stack) {
        this.entries.add(stack);
    }

    /** Stores the stack as its owner's submission, in place of one sent before. */
    public final void submit(ContextStack stack) {
        for (int i = 0; i < this.entries.size; i++) {
            ContextStack old = (ContextStack) this.entries.get(i);
            if (stack.owner == null ? old.owner == null : stack.owner.equals(old.owner)) {
                this.entries.set(i, stack);
                return;
            }
        }
        this.entries.add(stack);
    }
}
