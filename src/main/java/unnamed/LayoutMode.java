package unnamed;

/**
 * How a number picker (BoxLayoutView) shows its value: through its formatter, or as the plain
 * number (DEFAULT). The picker's display reads the text for each value with getItem.
 */
public final class LayoutMode {
    public static final LayoutMode DEFAULT = new LayoutMode(null);

    public final ValueFormatter formatter;

    public LayoutMode(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The text shown for the value; for example 250 is "250" without a formatter. */
    public final CharSequence getItem(int value) {
        return formatter != null ? formatter.format(value) : String.valueOf(value);
    }
}
