/*
 * Lists the twelve months, each keeping translation keys for its full name and its abbreviation;
 * toString translates the full name for the current locale on every call.
 */
package unnamed;

/**
 * Represents the months of the year.
 */
public enum Month {
    JAN("MonthJanuary[i18n]: January", "MonthJan[i18n]: Jan."),
    FEB("MonthFebruary[i18n]: February", "MonthFeb[i18n]: Feb."),
    MAR("MonthMarch[i18n]: March", "MonthMar[i18n]: Mar."),
    APR("MonthApril[i18n]: April", "MonthApr[i18n]: Apr."),
    MAY("MonthMay[i18n]: May", "MonthMay[i18n]: May"),
    JUN("MonthJune[i18n]: June", "MonthJun[i18n]: Jun."),
    JUL("MonthJuly[i18n]: July", "MonthJul[i18n]: Jul."),
    AUG("MonthAugust[i18n]: August", "MonthAug[i18n]: Aug."),
    SEP("MonthSeptember[i18n]: September", "MonthSept[i18n]: Sept."),
    OCT("MonthOctober[i18n]: October", "MonthOct[i18n]: Oct."),
    NOV("MonthNovember[i18n]: November", "MonthNov[i18n]: Nov."),
    DEC("MonthDecember[i18n]: December", "MonthDec[i18n]: Dec.");

    /**
     * values() builds a new array on each call, while VALUES is one shared copy.
     */
    public static final Month[] VALUES = values();

    private Month(String fullName, String abbreviation) {
        // shortName is fixed when the enum loads, taken from the first three characters of the
        // translated full name and upper-cased, so later locale changes leave it as is; substring
        // throws if the translation is shorter than three characters.
        shortName = TextUtils2.toUpperLatin(
                GdxUtils.translateText(fullName).substring(0, 3));
        this.fullName = fullName;
        this.abbreviation = abbreviation;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String fullName = this.fullName;
        return LogSettings.logger.translateFor(locale, fullName);
    }

    public final String shortName;
    public final String fullName;
    public final String abbreviation;

}
