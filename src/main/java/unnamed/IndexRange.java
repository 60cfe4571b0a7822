/*
 * Describes an arithmetic run of ints and walks it lazily. isEmpty uses the sign of step to decide
 * whether first already lies past end. Each iterator then starts a fresh walk from first.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An int range from start to end, both inclusive, walked by step; first is the first value.
 */
public final class IndexRange implements Iterable {
    public final int first;
    public final int start;
    public final int end;
    public final int step;

    public IndexRange(int start, int end, int step) {
        this.first = start;
        this.start = start;
        this.end = end;
        this.step = step;
    }

    /**
     * With a positive step the range is empty when first is above end, otherwise when first is
     * below end. For example, 5..3 step 1 is empty, but 5 downTo 3 step -1 is not.
     */
    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.end : this.first < this.end;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int next = IndexRange.this.first;
            boolean hasNext = !IndexRange.this.isEmpty();

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public Object next() {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                int value = this.next;
                // The walk stops after end, or where the next value would pass Integer.MAX_VALUE
                // or MIN_VALUE, so it never wraps. For example, 0..10 step 4 yields 0, 4 and 8;
                // the next value, 12, fails the end check.
                if (value == IndexRange.this.end || (long) value + IndexRange.this.step > Integer.MAX_VALUE
                        || (long) value + IndexRange.this.step < Integer.MIN_VALUE) {
                    this.hasNext = false;
                } else {
                    this.next = value + IndexRange.this.step;
                    this.hasNext = IndexRange.this.step > 0 ? this.next <= IndexRange.this.end : this.next >= IndexRange.this.end;
                }
                return value;
            }
        };
    }

    @Override
    public final String toString() {
        return this.step > 0 ? this.first + ".." + this.end + " step " + this.step : this.first + " downTo " + this.end + " step " + -this.step;
    }
}
