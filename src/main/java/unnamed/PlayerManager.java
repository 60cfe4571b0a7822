package unnamed;

/**
 * Fetches the games lists of a user for the game list screen (ConfigPanel2): in joined mode the
 * user's joined games are fetched and the callback receives them as a games list (Component); the
 * other modes hand the manager to GameUtil.requestJoin. The lobby's game links (LairGameLinks,
 * whose requestInfo fetches a user's joined games into its Component info) are the manager, as
 * AppModel.players hands it out.
 */
public interface PlayerManager {

    /** Fetches the joined games of the user; the callback receives a Component or the error. */
    void fetchGames(ErrorCallback callback, MapTexture user);
}
