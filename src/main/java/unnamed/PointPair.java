/*
 * Pairs two Milliseconds values ordered by first descending, then by second ascending. Equality
 * and hash use both values, while toString shows only first, through format(3).
 */
package unnamed;

public final class PointPair implements Comparable {

    public Milliseconds first;
    public Milliseconds second;

    @Override
    public final int compareTo(Object obj) {
        // Null, or any object that is not a PointPair, makes compareTo return -1.
        if (obj == null)
            return -1;
        if (obj instanceof PointPair) {
            PointPair other = (PointPair) obj;
            // The greater first comes earlier: first 5 against 3 gives -1, and with equal first,
            // second 2 against 4 gives -1.
            if (first.compareTo(other.first) > 0)
                return -1;
            if (first.compareTo(other.first) < 0)
                return 1;
            if (second.compareTo(other.second) < 0)
                return -1;
            return second.compareTo(other.second) <= 0 ? 0 : 1;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && obj instanceof PointPair && first.equals(((PointPair) obj).first) && second.equals(((PointPair) obj).second);
    }

    @Override
    public final int hashCode() {
        return first.hashCode() ^ second.hashCode();
    }

    @Override
    public final String toString() {
        return first.format(3);
    }
}
