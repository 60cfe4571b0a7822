/*
 * Lists three account verification tiers. Each tier pairs a one-character symbol with an i18n key,
 * and toString translates that key for the current locale on every call.
 */
package unnamed;

public enum AccountTier
{
    UNVERIFIED('-', "AccountTierUnverified[i18n]: unverified"), 
    VERIFIED('+', "AccountTierVerified[i18n]: verified"), 
    VERIFIED_TRUSTED('T', "AccountTierVerifiedPLUS[i18n]: verified+");

    @Override
    public final String toString()
    {
        return Localizer.INSTANCE.translateFor(AppLocale.getCurrent(), label);
    }
    
    public final char    symbol;
    public final String label;

    public static final ValueSerializer CODEC  = new ValueSerializer((byte) 14);
    /**
     * Holds one shared copy, because each values() call allocates a new array.
     */
    public static final AccountTier[]                   VALUES = values();

    private AccountTier(char symbol, String string)
    {
        this.symbol    = symbol;
        this.label = string;
    }
}
