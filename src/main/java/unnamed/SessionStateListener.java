package unnamed;

/**
 * Told when the state of the signed-in session arrives.
 */
public interface SessionStateListener {
    void onSessionState(SessionState2 state);
}
