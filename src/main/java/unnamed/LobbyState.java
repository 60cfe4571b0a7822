package unnamed;

/**
 * The lobby state of the matchmaking screen (MatchmakingScreen.state). No code sets or reads a
 * member of it, so it declares none.
 */
public final class LobbyState {
}
