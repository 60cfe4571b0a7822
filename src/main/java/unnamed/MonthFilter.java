/*
 * Choices for which months something applies to: EVERY_MONTH covers all twelve months and carries
 * the pattern "*", while each other constant covers its single month with a null pattern. toString
 * translates the label for the locale current at each call, so the text follows locale changes.
 */
package unnamed;

public enum MonthFilter {

	EVERY_MONTH("everymonth[i18n]: every month", "*", Month.JAN, Month.FEB, Month.MAR, Month.APR, Month.MAY, Month.JUN,
			Month.JUL, Month.AUG, Month.SEP, Month.OCT, Month.NOV, Month.DEC),
	MONTH_JAN("MonthJanuary[i18n]: January", null, Month.JAN),
	MONTH_FEB("MonthFebruary[i18n]: February", null, Month.FEB),
	MONTH_MAR("MonthMarch[i18n]: March", null, Month.MAR),
	MONTH_APR("MonthApril[i18n]: April", null, Month.APR),
	MONTH_MAY("MonthMay[i18n]: May", null, Month.MAY),
	MONTH_JUN("MonthJune[i18n]: June", null, Month.JUN),
	MONTH_JUL("MonthJuly[i18n]: July", null, Month.JUL),
	MONTH_AUG("MonthAugust[i18n]: August", null, Month.AUG),
	MONTH_SEP("MonthSeptember[i18n]: September", null, Month.SEP),
	MONTH_OCT("MonthOctober[i18n]: October", null, Month.OCT),
	MONTH_NOV("MonthNovember[i18n]: November", null, Month.NOV),
	MONTH_DEC("MonthDecember[i18n]: December", null, Month.DEC);

	/**
	 * Built once from values(); every caller shares this array, so writing to it changes it for
	 * all of them.
	 */
	public static final MonthFilter[] ALL = values();

	public final String label;

	public final String pattern;

	public final Month[] months;

	MonthFilter(String label, String pattern, Month... months) {
		this.label = label;
		this.pattern = pattern;
		this.months = months;
	}

	@Override
	public String toString() {
		AppLocale locale = AppLocale.getCurrent();
		return Translations.current.translate(locale, label);
	}

}
