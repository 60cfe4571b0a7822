/*
 * Date unit for one whole calendar year. It starts at January 1 at midnight and lasts 365 or 366
 * days in milliseconds.
 */
package unnamed;

public final class YearField extends DateUnit {

    public int year;

    public YearField(int c) {
        year = c;
    }

    @Override
    public final String toText() {
        return format("{YYYY}");
    }

    @Override
    public final String formatWith(AppLocale px, String s) {
        return AppContext.formatDate(s, year, 1, 1, 0, 0, 0, 0, px);
    }

    @Override
    public final char getFillChar() {
        return '1';
    }

    @Override
    public final void apply(ViewEventHandler visitor) {
        visitor.onError(this);
    }

    @Override
    public final long getRange() {
        // 365 days give 31,536,000,000 and a leap year adds 86,400,000; the long factor keeps the
        // product from overflowing int.
        return (AppContext.isLeapYear(year) ? 366 : 365) * 86400000L;
    }

    @Override
    public final long getMinTicks() {
        return DateTime.toMillis(year, 1, 1, 0, 0, 0, 0);
    }

    public final void setYear(int c) {
        // A year outside ±1,000,000 is logged and ignored, and the old year stays; the constructor
        // stores its argument without this check.
        if (c < -1000000 || c > 1000000) {
            Log3.error(UiUtils.wrap(c, "The year is out of range: ", "."));
            return;
        }

        year = c;
    }
}
