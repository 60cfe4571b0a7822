package unnamed;

/**
 * The ranking table kinds: a rank row's kind is the match-type colour of its table (the echelon
 * list's "table type index number"), and its name is the label key that the match-type registry
 * (AchievementIds.store2) keeps for that colour.
 */
public final class Kinds {
    /** The registered table kinds, looked up by the colour of a row's kind. */
    public static final Kinds TABLE = new Kinds(AchievementIds.store2);

    public final MatchTypeResolver resolver;

    public Kinds(MatchTypeResolver resolver) {
        this.resolver = resolver;
    }

    /** The label key of the table kind with the given colour, or null when none is registered. */
    public final String nameOf(SmallInt kind) {
        return resolver.config.lookupName(kind);
    }

    /** The label key of the table kind with the given colour value. */
    public final String nameOf(int kind) {
        return resolver.config.nameOf(kind);
    }
}
