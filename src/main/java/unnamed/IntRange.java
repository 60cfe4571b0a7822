package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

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

    public final boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private boolean hasNext = !isEmpty();
            private int next = hasNext ? first : last;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public Integer next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }
}
