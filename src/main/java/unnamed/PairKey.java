/*
 * Sort key over two Milliseconds values that orders by first descending, then by second ascending.
 * Equality and hash use both values, and the text form shows only the first.
 */
package unnamed;

/**
 * Values for sorting value object.
 */
public final class PairKey implements Comparable {

    /**
     * The key of the class.
     */
    public Milliseconds first;

    /**
     * The value of the class.
     */
    public Milliseconds second;

    @Override
    public int compareTo(Object b) {
        // A null or non-PairKey argument yields -1, so this key sorts before it. For firsts 5 and
        // 3, this returns -1, putting the larger first ahead.
        int result = -1;
        if (b == null) return result;
        else if (b instanceof PairKey) {
            PairKey by = (PairKey) b;
            if (first.compareTo(by.first) > 0) {
                result = -1;
            } else if (first.compareTo(by.first) < 0) {
                result = 1;
            } else if (second.compareTo(by.second) < 0) {
                result = -1;
            } else if (second.compareTo(by.second) > 0) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof PairKey) {
            PairKey dv = (PairKey) obj;
            if (first.equals(dv.first) && second.equals(dv.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return first.hashCode() ^ second.hashCode();
    }

    @Override
    public String toString() {
        return first.format();
    }
}
