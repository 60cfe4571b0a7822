package unnamed;

/**
 * The map version limit of a network session (its holder's limits): the multiplayer setup warns
 * about a map whose version is below it; -1 stands for an unknown limit, for which no warning shows.
 */
public final class VersionLimit {
    /** The lowest map version that counts as current. */
    public long version = -1L;
}
