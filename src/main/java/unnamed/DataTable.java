/*
 * Holds one row of column values, with a display string for each column. values and formats always
 * grow together in setValue, so they stay the same length. Reads past the end return 0 or "", and
 * a negative column reports an error through Errors.throwMessage. setValue stores the number, or
 * null for anything else, and builds its text: whole numbers are scaled by a metric prefix, other
 * numbers use toString with infinities special-cased, and strings are stored as they are.
 */
package unnamed;

public final class DataTable {

    public final static int[] COLORS = {-13275468, -2344686, -26368, -15690216, -6750055, -12894548, -16737850,
            -2276233, -10049024, -4706770, -13540459, -6732647, -14505319, -5592559, -10079284, -1674496, -7665913,
            -13462942, -11176794, -12894548};

    public int columns;
    public String title;
    public String text;
    public final ObjectArrayList values;
    public final ObjectArrayList formats;
    public String tag;

    public DataTable(int columns, int capacity) {
        super();
        this.columns = columns;
        this.title = null;
        this.text = null;
        this.values = new ObjectList(capacity, 0);
        this.formats = new ObjectList(capacity, 0);
    }

    public CharSequence separator = null;

    public Number numberAt(int col) {
        if (col < 0) {
            Errors.throwMessage(UiUtils.concatWithInt(col, "Column needs to be >= 0 (was ", ")."));
            return null;
        }
        // A column past the end returns a boxed Integer 0, not null.
        if (col >= values.size) {
            return 0;
        }
        return (Number) values.get(col);
    }

    public String stringAt(int col) {
        if (col < 0) {
            Errors.throwMessage(UiUtils.concatWithInt(col, "Column needs to be >= 0 (was ", ")."));
            return null;
        }
        if (col >= values.size) {
            return "";
        }
        // The bounds check reads values.size but the string comes from formats; this works because
        // the two lists are always the same length.
        return (String) formats.get(col);
    }

    public void setValue(int col, Object value) {
        if (col < 0) {
            Errors.throwMessage(UiUtils.concatWithInt(col, "Column needs to be >= 0 (was ", ")."));
            return;
        }
        // Both lists are padded with 0 and "" up to col. For example, setValue(3, x) on an empty
        // table adds four entries and then overwrites index 3.
        while (col >= values.size) {
            values.add(0);
            formats.add("");
        }
        // Values that are not numbers store null, so numberAt returns null for a string or null
        // column within range.
        Number number = value instanceof Number ? (Number) value : null;
        values.set(col, number);
        if (value == null) {
            formats.set(col, "");
            return;
        }
        if (value instanceof Number) {
            Number val = (Number) value;
            if (val instanceof Integer || val instanceof Long) {
                long n = val.longValue() / 1L;
                int frac = 0;
                // The loop walks prefixes from the largest down and stops at index 1, so index 0
                // is never tested; values below every tested prefix are formatted with ONE.
                int idx = MetricPrefix.VALUES.length - 1;
                String str;
                // pick the largest prefix not exceeding the value
                loop:
                for (; ; --idx) {
                    if (idx < 1) {
                        str = FractionFormat.formatFraction(n, MetricPrefix.ONE, frac);
                        break loop;
                    }
                    MetricPrefix pre = MetricPrefix.VALUES[idx];
                    if (n < pre.value) {
                        continue loop;
                    }
                    long n2 = n / pre.value;
                    // Fewer fraction digits are asked for as the scaled part grows. If a prefix
                    // value were 1000, then 2500 gives n2 2 and 2 digits, and 150000 gives n2 150
                    // and 0 digits.
                    frac = n2 <= 9 ? 2 : n2 <= 99 ? 1 : 0;
                    str = FractionFormat.formatFraction(n, pre, frac);
                    break loop;
                }
                formats.set(col, str);
            } else {
                // Only the two infinities get fixed strings; NaN and every other non-integer
                // number go through toString.
                if (val.doubleValue() == Double.POSITIVE_INFINITY) {
                    formats.set(col, "\"\u221e\"");
                    return;
                }
                if (val.doubleValue() == Double.NEGATIVE_INFINITY) {
                    formats.set(col, "\"-\u221e\"");
                    return;
                }
                formats.set(col, val.toString());
            }
        } else {
            // Any other non-null value is cast to String and throws ClassCastException if it is
            // not one. By then the lists have already grown and values[col] is already null.
            formats.set(col, (String) value);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        // Setting a title always clears tag.
        this.tag = null;
    }

    @Override
    public String toString() {
        // text is only written here by the constructor, which sets it to null.
        return text;
    }
}
