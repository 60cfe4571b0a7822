/*
 * An immutable, serializable pair of two objects with value equality and a "(first, second)" text
 * form.
 */
package unnamed;

import java.io.Serializable;

public final class EntryPair implements Serializable {
    public final Object first;
    public final Object second;

    public EntryPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntryPair)) return false;
        EntryPair other = (EntryPair) o;

        // Each component is compared through AppContext.areEqual, which hashCode treats
        // null-safely too.
        if (!AppContext.areEqual(this.first, other.first)) return false;
        if (!AppContext.areEqual(this.second, other.second)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int h1 = this.first  == null ? 0 : this.first.hashCode();
        int h2 = this.second == null ? 0 : this.second.hashCode();
        // Combines the halves as 31 times the first hash plus the second, where a null half counts
        // as 0; for example, (null, null) hashes to 0.
        return h1 * 31 + h2;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
