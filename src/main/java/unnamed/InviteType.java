/*
 * Lists three invite kinds, each holding an untranslated key that toString localises for the
 * current locale on every call. VALUES keeps a single values() array, because values() returns a
 * new copy each time.
 */
package unnamed;

public enum InviteType {
    NONE("na[i18n]: n/a"),
    GAME("GameInvite[i18n]: Game Invite"),
    CLAN("ClanInvite[i18n]: Clan Invite");
    public static final TypedRecordCodec CONVERTER;
    public static final InviteType[] VALUES;

    static {
        CONVERTER = new TypedRecordCodec((byte) 29);
        VALUES = values();
    }

    public final String label;

    InviteType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return LogSettings.current.localize(AppLocale.getCurrent(), this.label);
    }
}
