package unnamed;

/**
 * Base of a game director: it holds the execution phase that the director moves through and
 * polls, the last error reported, and declares the director operations that SinglePlayerGame
 * implements. The view-host queries are answered through them.
 */
public abstract class DirectorBase extends StatefulTask implements ViewHost {
    public volatile DirectorError error;

    protected DirectorBase() {
        super();
        this.state = GamePhase.SAVER;
    }

    /** The phase is the task state, read under its lock. */
    public final GamePhase getStatus() {
        return this.getState();
    }

    public final void setStatus(GamePhase status) {
        this.setState(status);
    }

    /** The same as reportError: the save callbacks (TaskCallback10) report under this name. */
    public final void showError(DirectorError error) {
        this.reportError(error);
    }

    /** The same as setStatus. */
    public final void enterPhase(GamePhase phase) {
        this.setStatus(phase);
    }

    /**
     * Logs the error and keeps it as the director's last one.
     */
    public final void reportError(DirectorError error) {
        AppHelpers.logFailure("Director error.", error);
        this.error = error;
    }

    public abstract boolean isOnline();

    public abstract boolean isNetworked();

    public abstract PurchaseRequester getPurchaseRequester();

    public abstract void skip();

    public abstract void skipOrClose();

    public abstract void requestUndo();

    public abstract void cancelUndo();

    public abstract void redo();

    public abstract boolean hasEntryPoint();

    public abstract MapModel getModel();

    public abstract GameUtils getUtils();

    public abstract void joinGame(ViewProvider provider, boolean join, String extra);

    public abstract void disjoin();

    public abstract void startGame();

    public abstract void sendInput();

    public abstract void submitAction(Callback4 callback, String saveName);

    public abstract void close();

    public abstract int processStatus();

    public abstract DistanceMap getStateListeners();

    public abstract GameState getSessionState();

    public abstract TimingLimit getTimingLimit();

    public abstract PlayMode getMode();

    public abstract TurnMarker getClock();

    public abstract boolean isSharedSession();

    public abstract TurnMarker getTurnMarker();

    public abstract long getRemainingTime();

    public abstract GameState findSession(MapTexture key);

    public abstract GameState findState(MapTexture key);

    public abstract void enterSpectator();

    public abstract String describe();

    @Override
    public final DistanceMap getLayoutState() {
        return this.getStateListeners();
    }

    @Override
    public final MapModel getMap() {
        return this.getModel();
    }

    @Override
    public final GameUtils getMapView() {
        return this.getUtils();
    }

    @Override
    public final PlayerState getContext() {
        return this.getCurrentPlayer();
    }
}
