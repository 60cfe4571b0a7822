package unnamed;

/**
 * A step of the single-player director, started by SinglePlayerGame.processStatus for the phase it
 * is in: 0 runs the AI update in the background while a human enters input (ENTRY), 1 hands the
 * turn to the next human who has not sent yet (DELAY_SEND), 2 starts the game (DELAY_INIT) and 3
 * starts the session again after the nations were swapped (DELAY_SWAP). Steps 1 to 3 end in ENTRY
 * through a posted ActionTask9, or in DELAY_SEND / DELAY_EXEC when no human is left to act.
 */
public final class DirectorTask extends DeadlineChecker {
    public final SinglePlayerGame updater;
    public final byte kind;

    public DirectorTask(SinglePlayerGame updater, byte kind) {
        super();
        this.updater = updater;
        this.kind = kind;
    }

    /**
     * The flag is not stored; the step runs as soon as it is polled, as with the two-argument
     * constructor.
     */
    public DirectorTask(SinglePlayerGame updater, byte kind, boolean flag) {
        this(updater, kind);
    }

    @Override
    public final void onExpired() {
        SinglePlayerGame game = this.updater;
        switch (this.kind) {
            case 0: {
                // setupRunning was claimed by processStatus; DELAY_EXEC (ScheduledAction) waits for
                // setupDone and applies the result.
                AppHelpers.logTrace("Updater AI: Running in BG...");
                game.configuration = AiUpdater.updateAi(game.locked, game.holder.getState(), game.playerListeners, GameSettings.getSession().calculateFast, game.altStateTable, game.listener, null);
                synchronized (game.lock) {
                    game.setupDone = true;
                }
                return;
            }
            case 1:
                // The next human who has not sent yet gets the turn; with none left the turn is
                // executed.
                if (!game.tryStartSession(true, new ActionTask9(this, (byte) 1))) {
                    this.release(GamePhase.DELAY_EXEC);
                }
                return;
            case 2:
                try {
                    GameUtil.startGame(game.holder.getState(), DateTime.now(), false);
                } catch (Exception e) {
                    game.reportError(new DirectorError(e, true));
                    return;
                }
                if (!game.tryStartSession(true, new ActionTask9(this, (byte) 2))) {
                    this.release(GamePhase.DELAY_SEND);
                }
                return;
            case 3:
                if (!game.tryStartSession(true, new ActionTask9(this, (byte) 5))) {
                    this.release(GamePhase.DELAY_SEND);
                }
                return;
            default:
                AppHelpers.logWarning("Director task not implemented: " + this.kind);
                return;
        }
    }

    /** Moves to the given phase and frees the input flag, so the next poll can start its step. */
    private void release(GamePhase phase) {
        this.updater.enterPhase(phase);
        synchronized (this.updater.lock) {
            this.updater.inputBusy = false;
        }
    }
}
