package unnamed;

/**
 * Base of a networked game session: a StatefulTask whose state is the GamePhase, read and set
 * under the phase names that GameSession uses, with the session operations that GameSession
 * implements.
 */
public abstract class SessionBase extends StatefulTask
{
    public final GamePhase currentPhase()
    {
        return this.getState();
    }

    public final void setPhase(GamePhase phase)
    {
        this.setState(phase);
    }

    public abstract int processInput();

    public abstract void joinGame(ViewProvider target, boolean useEndTurn, String password);

    public abstract void exitGame();

    public abstract void requestDisjoin();

    public abstract void startGame();

    public abstract void closeEntry();

    public abstract void skipEntry();

    public abstract void undo();

    public abstract void undoSilently();

    public abstract void sendInput();

    public abstract void enterSpectatorMode();

    public abstract void shutdown();

    public abstract boolean isSpectator();

    public abstract WorldLookup getActiveState();

    public abstract TurnMarker getScores();

    public abstract String describeState();

    public abstract TurnMarker getRoster();

    public abstract PlayerState getActiveGame();

    public abstract SessionState2 getLocalPlayer();

    public abstract long getTimeRemaining();

    public abstract TimingLimit getWorldSettings();

    public abstract boolean isLoaded();

    public abstract boolean isRetryable();

    public abstract boolean isConnected();

    public abstract GameUtils getOutput();

    public abstract PurchaseRequester getGameContext();

    public abstract MapModel getEnvironment();

    public abstract Filter getLoadStatus();

    public abstract SessionState2 findResult(MapTexture ref);

    public abstract SessionState2 getCachedResult(MapTexture ref);

    public abstract SessionState2 getFinalResult(MapTexture ref);

    public abstract void notifyCancelled(Callback4 callback, String message);

    public abstract ActionRecorder getLoadedWorld();

    public abstract void onSessionStart();
}
