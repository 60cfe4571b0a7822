/*
 * Names plural forms and rule types by their keys. toString translates a constant's key with the
 * current locale through the shared Localizer, and FALLBACK aliases OTHER.
 */
package unnamed;

public enum PluralCategory
{
    ZERO("zero"),
    ONE("one"),
    TWO("two"),
    FEW("few"),
    MANY("many"),
    OTHER("other"),
    CARDINAL("cardinal"),
    ORDINAL("ordinal"),
    RANGE("range");

    static
    {
        values();
    }

    @Override
    public final String toString()
    {
        final AppLocale locale = AppLocale.getCurrent();
        return Localizer.INSTANCE.translateFor(locale, this.key);
    }

    private PluralCategory(final String key)
    {
        this.key = key;
    }

    public final String key;

    /** The category of a language with no plural rule: plain "other". */
    public static final PluralCategory FALLBACK = OTHER;
}
