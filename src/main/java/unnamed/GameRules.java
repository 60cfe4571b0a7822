package unnamed;

/** The constants of UserType under the name some callers use. */
public final class GameRules {
    private GameRules() {
    }

    public static final UserType PEER = UserType.PEER;
    public static final UserType UNIT = UserType.UNIT;
    public static final UserType CLAN = UserType.CLAN;
}
