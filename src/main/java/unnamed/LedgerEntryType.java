/*
 * Ledger entry kinds, each with a two-letter code, an i18n label key and an income flag. toString
 * translates the label for the current locale.
 */
package unnamed;

public enum LedgerEntryType {
    PAY('$', "CoinSales[i18n]: Coin Sales", true), PUT('x', "MiscDistribution[i18n]: Misc. Distribution", true), PUT_FREEBIE('D', "AccountCoins[i18n]: Account Coins", true), PUT_TOURNEY('T', "TournamentIncome[i18n]: Tournament Income", true), PUT_SUPPORT('H', "SupportGiven[i18n]: Support Given", true), PUT_WRITING('L', "Translations[i18n]: Translations", true), OUT('x', "MiscUsage[i18n]: Misc. Usage", false), OUT_BUNDLES('M', "BundlePurchases[i18n]: Bundle Purchases", false), OUT_AVATARS('A', "AvatarPurchases[i18n]: Avatar Purchases", false), OUT_TOURNEY('T', "TournamentSetup[i18n]: Tournament Setup", false), OUT_SUPPORT('H', "AdminAdjusts[i18n]: Admin Adjusts", false), OUT_COMPUTE('C', "ServerFees[i18n]: Server Fees", false);

    public static final TypedRecordCodec CODEC;

    public final String code, label;
    public final boolean isIncome;

    /**
     * Cached values() array, so callers need not make a fresh copy on each lookup.
     */
    public static final LedgerEntryType[] all = LedgerEntryType.values();

    LedgerEntryType(char letter, String label, boolean isIncome) {
        code = new StringBuilder(isIncome ? "I" : "O").append(letter).toString();
        this.label = label;
        this.isIncome = isIncome;
    }

    @Override
    public final String toString() {
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), label);
    }

    static {
        CODEC = new TypedRecordCodec((byte) 19);
    }
}
