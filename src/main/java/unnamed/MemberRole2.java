package unnamed;

/**
 * Rank of a member in a clan or team, highest first; only the code character is stored.
 */
public enum MemberRole2 {
    OWNER('o', "Owner[i18n]: Owner"),
    ADMIN('a', "Admin[i18n]: Admin"),
    ACTOR('m', "Member[i18n]: Member"),
    GUEST('g', "Guest[i18n]: Guest");

    public static final TagSerializer CODEC = new TagSerializer((byte) 14);
    public static final MemberRole2[] ALL = values();

    public final char code;
    public final String label;

    MemberRole2(char code, String label) {
        this.code = code;
        this.label = label;
    }

    /** True when role holds at least this rank; a null role holds none. */
    public final boolean isAtLeast(MemberRole2 role) {
        return role != null && role.ordinal() <= this.ordinal();
    }

    @Override
    public final String toString() {
        return LogSettings.logger.translate(this.label);
    }
}
