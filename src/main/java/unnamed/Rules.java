package unnamed;

/**
 * The rating rules of a multiplayer game: whether it is rated and ranked, and its play and game
 * award lists (first and second side each). TagSerializer kind 27 reads and writes it.
 */
public final class Rules {
    public static final TagSerializer CODEC = new TagSerializer((byte) 27);
    /** The same codec under the name that the bounds records are written with. */
    public static final TagSerializer BOUNDS = CODEC;

    /** Whether the game is rated. */
    public boolean enabled;
    /** Whether the game is ranked; a ranked game must be rated. */
    public boolean strict;
    /** Play awards of the first side. */
    public ObjectList pending;
    /** Play awards of the second side. */
    public ObjectList active;
    /** Game awards of the first side. */
    public ObjectList completed;
    /** Game awards of the second side. */
    public ObjectList archived;
    /**
     * The account whose access state decides whether a map's images and colours are shown
     * (MultiplayerSetupScreen(MapDetailsView, MapSizeInfo): shown when null or ENABLED_ROOT).
     */
    public SessionState2 access;
    /** Set on the rules of a login's first player record (TaggedCallback3); nothing reads it yet. */
    public boolean allowAll;

    /** Unrated, unranked rules with no awards. */
    public static Rules create() {
        Rules rules = new Rules();
        rules.pending = new ObjectList();
        rules.active = new ObjectList();
        rules.completed = new ObjectList();
        rules.archived = new ObjectList();
        return rules;
    }

    /** The default rules, under the name that the login flow uses: a new object each time. */
    public static Rules getDefault() {
        return create();
    }
}
