/*
 * Stores a calendar date in one long as year * 10000 + month * 100 + day, and unpacks the parts
 * for formatting and for the epoch millis of that day's start; each date spans one day, 86400000
 * ms.
 */
package unnamed;

public final class PackedDate extends DateUnit {
    public long packedDate;

    public PackedDate(long packedDate) {
        this.packedDate = packedDate;
    }

    public final void setDate(int year, int month, int day) {
        // Out-of-range values are logged and packedDate keeps its old value; month and day are
        // only checked against 1 to 99, not against the calendar.
        if (year >= -1000000 && year <= 1000000) {
            if (month >= 1 && month <= 99) {
                if (day >= 1 && day <= 99) {
                    long sign = year >= 0 ? 1L : -1L;
                    // Month and day take the year's sign
                    this.packedDate = day * sign + (month * sign * 100L + year * 10000L);
                } else {
                    Log3.error(UiUtils.concatWithInt(day, "The day is out of range: ", "."));
                }
            } else {
                Log3.error(UiUtils.concatWithInt(month, "The month is out of range: ", "."));
            }
        } else {
            Log3.error(UiUtils.concatWithInt(year, "The year is out of range: ", "."));
        }
    }

    @Override
    public final String toText() {
        return this.format("{YYYY}-{MM}-{DD}");
    }

    @Override
    public final String formatWith(AppLocale langPair, String formatString) {
        return AppContext.formatDate(formatString, this.getYear(), this.getMonth(), this.getDay(), 0, 0, 0, 0, langPair);
    }

    @Override
    public final char getFillChar() {
        return '3';
    }

    @Override
    public final void apply(ViewEventHandler visitor) {
        visitor.onOpened(this);
    }

    @Override
    public final long getRange() {
        return 86400000L;
    }

    @Override
    public final long getMinTicks() {
        return Calendar.toEpochMillisWithMs(this.getYear(), this.getMonth(), this.getDay(), 0, 0, 0, 0);
    }

    public final int getDay() {
        return (int) (MathUtils.abs(this.packedDate) % 100L);
    }

    public final int getMonth() {
        return (int) (MathUtils.abs(this.packedDate) / 100L % 100L);
    }

    public final int getYear() {
        return (int) (this.packedDate / 10000L);
    }
}
