package unnamed;

import java.util.ArrayList;

/**
 * The aliases of a user in order; the first one is the alias the user editor shows.
 */
public final class AliasList {
    public final ArrayList<Alias> entries = new ArrayList<>();

    public final boolean hasEntries() {
        return !this.entries.isEmpty();
    }

    /** The first alias; the list must not be empty. */
    public final Alias first() {
        return this.entries.get(0);
    }
}
