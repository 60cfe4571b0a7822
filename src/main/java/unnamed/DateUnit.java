package unnamed;

/**
 * A calendar span (a year, a month or a day) that formats itself, steps through a date visitor and
 * is stored by TaggedValueCodec3 kind 2 under its fill char ('0' for NONE).
 */
public abstract class DateUnit implements Comparable {

    public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 2);
    public static final TaggedValueCodec3 COPIER = CODEC;

    /** The unit of no period: the '0' tag, which spans nothing and is skipped by visitors. */
    public static final DateUnit NONE = new DateUnit() {
        @Override
        public String toText() {
            return "";
        }

        @Override
        public String formatWith(AppLocale locale, String format) {
            return "";
        }

        @Override
        public char getFillChar() {
            return '0';
        }

        @Override
        public void apply(ViewEventHandler visitor) {
        }

        @Override
        public long getRange() {
            return 0L;
        }

        @Override
        public long getMinTicks() {
            return 0L;
        }
    };

    public abstract String toText();

    public abstract String formatWith(AppLocale locale, String format);

    public abstract char getFillChar();

    public abstract void apply(ViewEventHandler visitor);

    /** Length of the span in milliseconds. */
    public abstract long getRange();

    /** Start of the span in epoch milliseconds. */
    public abstract long getMinTicks();

    /** The span's length, which callers add to getMinTicks to find its end. */
    public long getMaxTicks() {
        return getRange();
    }

    public long getTimestamp() {
        return getMinTicks();
    }

    public final String format(String format) {
        return formatWith(AppLocale.current(), format);
    }

    /** Earlier spans first; of two spans starting together, the shorter one first. */
    public final int compareWith(DateUnit other) {
        long a = getMinTicks(), b = other.getMinTicks();
        if (a != b) return a < b ? -1 : 1;
        long ra = getRange(), rb = other.getRange();
        return ra < rb ? -1 : (ra == rb ? 0 : 1);
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((DateUnit) o);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DateUnit)) return false;
        DateUnit other = (DateUnit) obj;
        return getFillChar() == other.getFillChar() && getMinTicks() == other.getMinTicks();
    }

    @Override
    public int hashCode() {
        long ticks = getMinTicks();
        return getFillChar() * 31 + (int) (ticks ^ (ticks >>> 32));
    }

    @Override
    public String toString() {
        return toText();
    }
}
