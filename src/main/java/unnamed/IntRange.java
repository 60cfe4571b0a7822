package unnamed;

import java.util.Iterator;

/**
 * Ints from first to last, both included, in steps of step; last is the final value that the
 * steps reach, and a range whose first lies past its end is empty.
 */
public final class IntRange implements Iterable<Integer> {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        if (step > 0) {
            this.last = first >= endInclusive ? endInclusive
                : endInclusive - (int) (((long) endInclusive - first) % step);
        } else {
            this.last = first <= endInclusive ? endInclusive
                : endInclusive + (int) (((long) first - endInclusive) % -(long) step);
        }
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
