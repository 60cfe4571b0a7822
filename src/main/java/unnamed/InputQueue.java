package unnamed;

/**
 * The inputs that the players queued for a turn, each a nation's command stack; the turn code
 * keeps at most one per nation.
 */
public final class InputQueue {
    public ObjectList entries = new ObjectList(8, 0);

    /** The input of the nation, or null; a null nation matches an input without owner. */
    public final ContextStack forNation(PlayerState nation) {
        UnsignedByte id = nation != null ? nation.entityRef : null;
        for (int i = 0; i < entries.size; i++) {
            ContextStack input = (ContextStack) entries.get(i);
            if (id == null ? input.owner == null : id.equals(input.owner)) {
                return input;
            }
        }
        return null;
    }

    public final boolean hasNation(PlayerState nation) {
        return forNation(nation) != null;
    }

    public final void add(ContextStack input) {
        entries.add(input);
    }
}
