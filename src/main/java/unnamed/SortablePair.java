/*
 * Pair that orders by first element, then by second.
 */
package unnamed;

public final class SortablePair extends Pair implements Comparable {


    public SortablePair(Object first, Object second) {
        super(first, second);
    }


    @Override
    public final int compareTo(Object other) {
        // Null, or anything that is not a SortablePair, makes this pair sort first (-1).
        if (other == null) return -1;
        if (!(other instanceof SortablePair)) return -1;

        SortablePair pair = (SortablePair) other;

        // 第1要素の比較
        if (this.first == null) {
            if (pair.first != null) return 1;
        } else {
            if (pair.first == null) return -1;
            int cmp = ((Comparable) this.first).compareTo(pair.first);
            if (cmp != 0) return cmp;
        }

        // 第2要素の比較
        if (this.second == null) {
            if (pair.second != null) return 1;
        } else {
            if (pair.second == null) return -1;
            return ((Comparable) this.second).compareTo(pair.second);
        }

        return 0;
    }
}
