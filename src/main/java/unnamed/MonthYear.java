/*
 * Formats a 1-based month and a year as localized text, writing years at or below 0 as BC counted
 * from 1: 0 gives "1BC", -1 gives "2BC", 2024 gives "2024AD".
 */
package unnamed;

public final class MonthYear {
	public static final TaggedValueCodec3 FORMAT = new TaggedValueCodec3((byte) 6);

	public int year;
	public int month;

	public String[] labels;

	@Override
	public final String toString() {
		AppLocale locale = AppLocale.getCurrent();

		String yearText;
		{
			int year = this.year;
			if(year <= 0) yearText = (1 - year) + "BC";
			else yearText = year + "AD";
		}

		String monthText;
		{
			// month must be 1 to 12, or this index falls outside Month.VALUES.
			String month = Month.VALUES[this.month - 1].abbreviation;
			month = LogSettings.logger.translate(month);
			// An abbreviation longer than five characters is replaced by "M" and the padded month
			// number.
			if(month.length() > 5) {
				monthText = "M" + TextUtils2.formatPadded(2, this.month);
			}
			else monthText = month;
		}

		monthText = LogSettings.logger.localize(locale, monthText);

		return LogSettings.logger.format(locale, "MonthYear[i18n]: {0}, {1}", new Object[]{monthText, yearText});
	}
}
