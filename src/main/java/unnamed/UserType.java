package unnamed;

/**
 * Kinds of user. CLAN and CREW are groups; the label is a translation key.
 */
public enum UserType {
    PEER("UserTypeUser[i18n]: User"),
    UNIT("UserTypeBots[i18n]: Bots"),
    CLAN("UserTypeClan[i18n]: Clan"),
    CREW("UserTypeCrew[i18n]: Crew");
    public final String label;
    public final boolean isGroup() {
        return this == CLAN || this == CREW;
    }
    /** A single user (a person or a bot), not a group. */
    public final boolean isPrimary() {
        return !this.isGroup();
    }
    public final boolean isTeam() {
        return this.isGroup();
    }
    /**
     * Whether a search of this kind finds no member accounts of its own (a clan or crew): the
     * player search (ActionCallback kind 3) asks the group links of found users only for
     * person searches.
     */
    public final boolean isGuest() {
        return this.isGroup();
    }
    @Override
    public final String toString() {
        // Localized on each call with the current locale, so the result follows locale changes.
        return LogSettings.instance.localize(AppLocale.getCurrent(), label);
    }

    private UserType(String label) {
        this.label = label;
    }

    public static final TypeCodec2 CODEC = new TypeCodec2((byte) 3);
    public static final UserType[] VALUES = values();
}
