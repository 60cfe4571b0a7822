/*
 * Holds a rating as a minimum and maximum Milliseconds, an offset and a timestamp. createDefault
 * and empty start a rating from the static defaults with offset 0 and the current time. format,
 * toString, formatRating and name all give the same text. compareTo puts the larger minimum first,
 * then the smaller maximum, then the larger offset, then the later timestamp, and places any
 * rating before null.
 */
package unnamed;

public final class Range4 implements Comparable {
    public static final TagSerializer FORMATTER = new TagSerializer((byte) 3);
    public static final Milliseconds DEFAULT_MIN;
    public static final Milliseconds DEFAULT_MAX;

    public Milliseconds minimum;
    public Milliseconds maximum;
    public long offset;
    public DateTime timestamp;

    public static Range4 createDefault() {
        Range4 range = new Range4();
        range.minimum = Milliseconds.copy(DEFAULT_MIN);
        range.maximum = Milliseconds.copy(DEFAULT_MAX);
        range.offset = 0L;
        range.timestamp = DateTime.now();
        return range;
    }

    @Override
    public final String toString() {
        return format(false);
    }

    public final String format(boolean forceHours) {
        if (offset > 0L) {
            // forceHours selects format code 0 instead of 3; the text shows only the minimum,
            // never the maximum or timestamp.
            return minimum.format(forceHours ? 0 : 3);
        } else if (forceHours) {
            // With no positive offset a fixed placeholder is returned, shorter when forceHours is
            // set.
            return "\u2212\u2212\u2212";
        } else {
            return "\u2212\u2212\u2212.\u2212\u2212\u2212";
        }
    }

    /** The rating as the ratings export writes it: the same text as format. */
    public final String formatRating(boolean forceHours) {
        return format(forceHours);
    }

    /** A rating with the default values, as the ratings export writes it for a user without one: createDefault. */
    public static Range4 empty() {
        return createDefault();
    }

    /** The rating as the rating views label it by name: the same text as format. */
    public final String name(boolean forceHours) {
        return format(forceHours);
    }

    @Override
    public final int compareTo(Object obj) {
        Range4 it = (Range4) obj;
        int i = -1;
        // A null argument returns -1, and so does a larger own minimum, because this test fails; a
        // smaller minimum skips the inner block and returns 1.
        if (it != null && minimum.compareTo(it.minimum) <= 0) {
            if (minimum.compareTo(it.minimum) >= 0) {
                if (maximum.compareTo(it.maximum) < 0) {
                    return i;
                }
                if (maximum.compareTo(it.maximum) <= 0) {
                    long ownOffset = offset;
                    long otherOffset = it.offset;
                    if (ownOffset > otherOffset) {
                        return i;
                    }
                    if (ownOffset >= otherOffset) {
                        // Negated so that the later timestamp sorts first.
                        return -timestamp.compareTo(it.timestamp);
                    }
                }
            }
            i = 1;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof Range4)) {
            Range4 it = (Range4) obj;
            Milliseconds ms = minimum;
            Milliseconds otherMin = it.minimum;

            if (ms.isEqual(otherMin)) {
                Milliseconds ms2 = maximum;
                Milliseconds otherMax = it.maximum;

                if (ms2.isEqual(otherMax) && offset == it.offset) {
                    if (timestamp.isSameInstant(it.timestamp)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The timestamp is left out of the hash, which still agrees with equals, since equal
        // ratings share minimum, maximum and offset; the sum is truncated back to int.
        return (int) (((long) (minimum.hashCode() ^ maximum.hashCode())) + offset);
    }

    static {
        Milliseconds.of(1);
        DEFAULT_MIN = Milliseconds.of(900);
        Milliseconds.of(4900);
        Milliseconds.of(1);
        DEFAULT_MAX = Milliseconds.of(500);
        Milliseconds.of(1000);
    }

    /** The default minimum, which the rating code reads as the default mean; set after the block above. */
    public static final Milliseconds DEFAULT_MEAN = DEFAULT_MIN;
}
