/*
 * Report categories for flagging an account, each holding a title key and a description key with
 * default text after the i18n marker; toString translates the title for the current locale.
 */
package unnamed;

public enum AccountFlag {
    DUPE("AccountFlagAbuse[i18n]: Abuse", "AccountFlagAbuseETC[i18n]: Cheating, Multi-Account, Scamming."),
    RUDE("AccountFlagManner[i18n]: Manner", "AccountFlagMannerETC[i18n]: Rude Behavior, Bad Language, Bad Naming etc."),
    SPAM("AccountFlagSpam[i18n]: Spam", "AccountFlagSpamETC[i18n]: Spamming Wall, Chat, etc."),
    GANG("AccountFlagTeaming[i18n]: Teaming", "AccountFlagTeamingETC[i18n]: Playing as teams outside a clan."),
    ;

    @Override
    public String toString() {
        return LogSettings.logger.translateIn(AppLocale.getCurrent(), this.title);
    }

    /**
     * Shared cached copy of values(), so callers must not modify it.
     */
    public final static AccountFlag[] ALL = AccountFlag.values();

    final public String title;

    final public String description;

    private AccountFlag(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
