/*
 * Names the early, middle and late part of a month, each with a localizable text template whose
 * {0} takes the month.
 */
package unnamed;

public enum MonthPart
{
    INI( "MonthEarlyX[i18n]: Early {0}" ),
    MID( "MonthMiddleX[i18n]: Middle of {0}" ),
    END( "MonthLateX[i18n]: Late {0}" );

    /**
     * The array from values() is cached once so callers can index it without a new copy on each
     * call.
     */
    public static final MonthPart[] VALUES = values();

    public final String template;
    MonthPart( String template )
    {
        this.template = template;
    }
}
