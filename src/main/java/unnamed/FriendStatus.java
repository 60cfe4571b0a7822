/*
 * Four friend relations, each with a one-character symbol and an i18n label key; toString
 * translates the label for the current locale through the shared logger.
 */
package unnamed;

public enum FriendStatus {
    
    ADDED('+', "Added[i18n]: Added"),
    ADDED_MUTUAL('m', "AddedMutual[i18n]: Added/Mutual"),
    ADDED_FRIEND('f', "Friend[i18n]: Friend"),
    BLOCK('-', "Blocked[i18n]: Blocked");

    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte)12);
    /**
     * Cached once, since values() returns a fresh array on each call.
     */
    public static final FriendStatus[] VALUES = values();

    public final char symbol;
    public final String label;

    private FriendStatus(char symbol, String label) {
        this.symbol = symbol;
        this.label = label;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String label = this.label;
        return LogSettings.logger.translateFor(locale, label);
    }
}
