package unnamed;

/**
 * The rcs service of a network session: the two queries that the player menu's access section
 * fetches a player's stats from (PlayerMenuScreen.buildAccessControls), each answering for the
 * same player key.
 */
public final class RcsClient {
    /** Answers the player's stats (the first of the two fetches). */
    public final ConnectionManager primaryQuery;
    /** Answers the player's data (the second fetch). */
    public final ConnectionManager secondaryQuery;

    public RcsClient(ConnectionManager primaryQuery, ConnectionManager secondaryQuery) {
        this.primaryQuery = primaryQuery;
        this.secondaryQuery = secondaryQuery;
    }
}
