/*
 * Resolves a value for a (year, month, kind) key from table, which must be sorted by year, then
 * month, then kind ordinal. A binary search looks for an exact entry, and returns its width, depth
 * or height when width is null, true or false. A key between two entries gets a value linearly
 * interpolated on a scale of 1000 per unit. A key before the first entry, or an empty table, gives
 * the DEFAULT_MIN limit, and a key after the last entry gives that entry's value.
 */
package unnamed;

public final class LookupTable {

    public static final TypeCodec3 ACTION = new TypeCodec3((byte) 16);

    public ObjectList table;

    public final Milliseconds lookup(
            int year,
            int month,
            MonthPart kind,
            Boolean width) {

        int i;

        int count = table.size;
        if (count > 0) {
            count--;
            int start = 0;
            while (true) {
                if (start > count) {
                    // Encodes the insertion point as a negative number, decoded again by -(i + 1)
                    // below.
                    i = -(start + 1);
                    break;
                }
                // Parsed as (start + count) >>> 1, where count is the upper bound; the unsigned
                // shift keeps the midpoint right even if the sum overflows.
                i = start + count >>> 1;
                MonthYearKey key = ((FrameHeader) table.get(i)).info;
                int year0 = key.year;
                if (year == year0
                        && month == key.month
                        && kind == key.kind) {
                    break;
                }
                if (year0 < year
                        || (year0 == year
                        && (key.month < month
                        || (key.month == month
                        && key.kind.ordinal() < kind.ordinal())))) {
                    start = i + 1;
                } else {
                    i--;
                    count = i;
                }
            }
        } else {
            return Milliseconds.fromLimit(Range4.DEFAULT_MIN);
        }
        if (i >= 0) {
            ObjectArrayList states = table;
            return width == null ? Milliseconds.fromValue(((FrameHeader) states.get(i)).width) :
                    width ? Milliseconds.fromValue(((FrameHeader) states.get(i)).depth) :
                            Milliseconds.fromValue(((FrameHeader) states.get(i)).height);
        } else {
            i = -(i + 1);
            if (i <= 0) {
                return Milliseconds.fromLimit(Range4.DEFAULT_MIN);
            }
            ObjectArrayList states = table;
            int j = 1000;
            int barWeightBegin;
            int barWeightEnd;
            if (i >= states.size) {
                barWeightBegin = width == null ? ((FrameHeader) states.get(states.size - 1)).width :
                        width ? ((FrameHeader) states.get(states.size - 1)).depth :
                                ((FrameHeader) states.get(states.size - 1)).height;

                return Milliseconds.fromValue(barWeightBegin);
            }
            FrameHeader state0 = (FrameHeader) states.get(i - 1);
            FrameHeader state1 = (FrameHeader) states.get(i);

            barWeightBegin = width == null ? state0.width : (width ? state0.depth : state0.height);
            barWeightEnd = width == null ? state1.width : (width ? state1.depth : state1.height);

            barWeightBegin *= j;
            barWeightEnd *= j;

            int kindCount = MonthPart.VALUES.length;

            // Each key becomes one linear position, year * kinds * 12 + (month - 1) * kinds + kind
            // ordinal, with months counted from 1.
            int monthSmallCount = (kind.ordinal() + (month - 1) * kindCount);

            int monthSmall = (year * kindCount * 12);
            monthSmall += monthSmallCount;

            int monthBegin = state0.info.kind.ordinal() + (state0.info.month - 1) * kindCount;
            monthBegin = state0.info.year * kindCount * 12 + monthBegin;

            int monthEnd = state1.info.kind.ordinal() + (state1.info.month - 1) * kindCount;
            monthEnd = state1.info.year * kindCount * 12 + monthEnd;

            Milliseconds result = new Milliseconds(0);
            // Example: values 10 and 20 scale to 10000 and 20000; with positions 100 and 104 and a
            // query at 101, the result is 10000 * 1 / 4 + 10000 = 12500, stored directly in
            // rawValue.
            result.rawValue = (barWeightEnd - barWeightBegin)
                    * (monthSmall - monthBegin) / (monthEnd - monthBegin) + barWeightBegin;

            return result;
        }
    }
}
