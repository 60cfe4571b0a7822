package unnamed;

/**
 * A session's client as the game creation reads it (NetworkComponentsProvider.client, reached
 * through the creation's ClientRoot): it holds the game service whose channel a new game's create
 * request is opened on and whose selection the request compares with (DiscoveryCashierAdapter.onData).
 */
public class GameClient {
    public GameService service;
}
