package unnamed;

/**
 * Base of a game director: it holds the execution phase that the director moves through and
 * polls, the last error reported, and declares the director operations that SinglePlayerGame and
 * GameSession (through SessionBase) implement. The view-host queries are answered through them.
 */
public abstract class DirectorBase extends StatefulTask implements ViewHost {
    /** The last error that a save or step reported; a finished save clears it (TaskCallbackImpl kind 1). */
    public final java.util.concurrent.atomic.AtomicReference<DirectorError> status = new java.util.concurrent.atomic.AtomicReference<>();

    /** The panel the game has open; null while none is. */
    public ModelPanel panel;

    /** What the player has selected in the game; null while there is none. */
    public HostSelectionState selectionState;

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

    /** The same as getStatus: the name that GameSession reads the phase under. */
    public final GamePhase currentPhase() {
        return this.getStatus();
    }

    /** The same as setStatus. */
    public final void setPhase(GamePhase phase) {
        this.setStatus(phase);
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
        this.status.set(error);
    }

    public abstract boolean isOnline();

    public abstract PurchaseRequester getPurchaseRequester();

    public abstract void skip();

    public abstract void skipOrClose();

    public abstract void undo();

    public abstract void cancelUndo();

    public abstract void redo();

    public abstract MapModel getModel();

    public abstract GameUtils getUtils();

    public abstract void joinGame(ViewProvider provider, boolean join, String extra);

    public abstract void disjoin();

    public abstract void startGame();

    public abstract void sendInput();

    public abstract void submitAction(Callback4 callback, String saveName);

    public abstract void close();

    public abstract int processStatus();

    /** Each tick polls the status: processStatus starts the step that the current phase calls for. */
    @Override
    public final void update() {
        this.processStatus();
    }

    public abstract DistanceMap getStateListeners();

    public abstract SessionState2 getLocalPlayer();

    public abstract TimingLimit getWorldSettings();

    public abstract TurnMarker getClock();

    public abstract TurnMarker getRoster();

    public abstract long getRemainingTime();

    public abstract SessionState2 findSession(MapTexture key);

    public abstract SessionState2 findState(MapTexture key);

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

    @Override
    public final ModelPanel getPanel() {
        return this.panel;
    }

    @Override
    public final HostSelectionState getSelectionState() {
        return this.selectionState;
    }
}
