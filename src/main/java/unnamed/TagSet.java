package unnamed;

import java.util.Arrays;

/**
 * The addresses that a group of discovered services is reached at (the server dashboard groups
 * the services by it, and asks one group's link by it). Two sets are equal when they hold the
 * same addresses in the same order.
 */
public final class TagSet {
    public final String[] tags;

    public TagSet(String[] tags) {
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TagSet && Arrays.equals(this.tags, ((TagSet) obj).tags);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.tags);
    }

    @Override
    public final String toString() {
        return Arrays.toString(this.tags);
    }
}
