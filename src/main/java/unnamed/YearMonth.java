/*
 * A DateUnit for one calendar month, packed into one int as year times 100 plus month, with the
 * month negated for negative years; it formats as {YYYY}-{MM} and spans the month's days from its
 * first midnight.
 */
package unnamed;

public final class YearMonth extends DateUnit {
    public int yearMonth;
    
    public YearMonth(int ym) {
        this.yearMonth = ym;
    }
    
    @Override
    public String toText() {
        return format("{YYYY}-{MM}");
    }
    
    @Override
    public String formatWith(AppLocale locale, String format) {
        return AppContext.formatDate(format, getYear(), getMonth(), 1, 0, 0, 0, 0, locale);
    }

    @Override
    public char getFillChar() {
        return '2';
    }

    @Override
    public void apply(ViewEventHandler visitor) {
        visitor.onClosed(this);
    }

    @Override
    public long getRange() {
        final int month = getMonth();
        int range;
        if (AppContext.isLeapYear(getYear())) {
            range = AppContext.DAYS_IN_MONTH_LEAP[month - 1];
        } else {
            range = AppContext.DAYS_IN_MONTH[month - 1];
        }
        return range * 86400000L;
    }
    
    @Override
    public long getMinTicks() {
        return DateTime.toMillis(getYear(), getMonth(), 1, 0, 0, 0, 0);
    }

    public int getMonth() {
        // The month is the last two digits of the absolute value: year -5, month 3 packs to -503,
        // and integer division gives year -5, month 3.
        return (yearMonth < 0 ? -yearMonth : yearMonth) % 100;
    }

    public int getYear() {
        return yearMonth / 100;
    }
    
    public void setYearMonth(int year, int month) {
        // The year bound keeps year * 100 well inside int range; on either error the stored value
        // is left unchanged.
        if (year < -1000000 || year > 1000000) {
            Log3.error("The year is out of range: " + year + ".");
            return;
        }
        // Months up to 12 are accepted, because getRange indexes the day tables by month - 1.
        if (month < 1 || month > 12) {
            Log3.error("The month is out of range: " + month + ".");
            return;
        }
        this.yearMonth = year * 100 + month * (year < 0? -1 : 1);
    }

    public YearMonth() {
    }
}
