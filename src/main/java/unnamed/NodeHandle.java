package unnamed;

/**
 * The rating service of a session (NetworkInitializer.ratingService): the total ratings of users
 * load from a game node, the ranked ratings without one (DispatchCallback kind 14).
 */
public interface NodeHandle {
    void loadTotal(ProgressCallback callback, GameNode node, LoBuffer users);

    void loadRanked(ProgressCallback callback, LoBuffer users);
}
