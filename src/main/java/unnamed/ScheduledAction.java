/*
 * A scheduled step whose mode byte picks what it does to its target. Mode 0 mirrors a
 * StatusTicker's summary into the status text, mode 1 drives the single-player AI updater, and any
 * other mode waits for a pending purchase to be applied. execute returns the time of the next run,
 * which is the given time plus 100 or 500, or -1 to stop; tryConsume just calls execute.
 */
package unnamed;

public final class ScheduledAction implements TimeGate {
    public final byte mode;
    public final Object target;

    public ScheduledAction(final Object target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Runs in two stages guarded by the game's lock. A call that finds setupRunning false claims
     * it, runs AiUpdater.updateAi in place and then sets setupDone. Every call then takes and
     * clears setupDone; only when it was set does the call finish the turn and return -1,
     * otherwise it polls again 500 later.
     */
    private long runUpdater(final long l) {
        SinglePlayerGame game;
        boolean started;
        synchronized (((SinglePlayerGame) this.target).lock) {
            game = (SinglePlayerGame) this.target;
            if (!game.setupRunning) {
                game.setupRunning = true;
                game.setupDone = false;
                started = true;
            } else {
                started = false;
            }
        }
        if (started) {
            UiFactory.logTrace("Updater AI: Running in FG...");
            ((SinglePlayerGame) this.target).listener.onProgress(0.0F);
            final SinglePlayerGame aiGame = (SinglePlayerGame) this.target;
            final TaskCallback3 listener = aiGame.listener;
            // The result replaces the game's configuration, and the session's calculateFast
            // setting is passed on to the AI update.
            aiGame.configuration = AiUpdater.updateAi(aiGame.locked, aiGame.holder.getState(), aiGame.playerListeners, GameSettings.getSession().calculateFast, aiGame.altStateTable, listener, null);
            synchronized (((SinglePlayerGame) this.target).lock) {
                game = (SinglePlayerGame) this.target;
                game.setupDone = true;
            }
        }
        boolean done;
        synchronized (game.lock) {
            done = ((SinglePlayerGame) this.target).setupDone;
            ((SinglePlayerGame) this.target).setupDone = false;
        }
        if (done) {
            UiFactory.logTrace("Updater: Running in FG...");
            ((SinglePlayerGame) this.target).refreshSession();
            ((SinglePlayerGame) this.target).listener.onProgress(1.0F);
            ((SinglePlayerGame) this.target).listener.onComplete();
            // Both flags are cleared before saving or restarting, so that a later run can claim
            // the updater again.
            final SinglePlayerGame finished;
            synchronized (((SinglePlayerGame) this.target).lock) {
                finished = (SinglePlayerGame) this.target;
                finished.setupRunning = false;
                finished.setupDone = false;
            }
            // With an entry point, the game is marked closing and saved there; without one, a new
            // session is tried, and a warning is logged if it cannot start.
            if (finished.entryPoint != null) {
                final AccountSet holder = finished.holder;
                final SinglePlayerGame closingGame;
                synchronized (((SinglePlayerGame) this.target).lock) {
                    closingGame = (SinglePlayerGame) this.target;
                    closingGame.closing = true;
                }
                final TaskCallback3 taskCallback3 = new TaskCallback3(this, (byte) 4);
                SaveStore.getInstance().writeSave(taskCallback3, holder, closingGame.entryPoint);
            } else if (!finished.tryStartSession(true, new ActionTask9(this, (byte) 4))) {
                UiFactory.logWarning("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
            }
            return -1L;
        }
        return l + 500L;
    }

    @Override
    public final long tryConsume(final long l) {
        return this.execute(l);
    }

    @Override
    public final long execute(final long l) {
        final byte mode = this.mode;
        long l2 = -1L;
        switch (mode) {
            case 0: {
                TextBuffer2 summaryText;
                // summaryText is read under the ticker's list lock. While it is non-null the
                // status text follows it every 100; once it is null the app title is restored and
                // polling stops.
                synchronized (((StatusTicker) this.target).listLock) {
                    summaryText = ((StatusTicker) this.target).summaryText;
                }
                if (summaryText != null) {
                    final String text = summaryText.toString();
                    ClientSession.getInstance().setStatusText(text);
                    l2 = l + 100L;
                } else {
                    final String e = ClientSession.getInstance().appConfig.title;
                    ClientSession.getInstance().setStatusText(e);
                }
                return l2;
            }
            case 1:
                return this.runUpdater(l);
            default:
                // Polls every 100 until the purchase is applied, then shows a single success
                // dialog naming the target's payload and stops.
                if (PurchaseManager.instance.isPurchaseApplied()) {
                    Dialogs.showMessage(MessageType.SUCCESS, Localizer.logger.translate("PurchaseCompleted[i18n]: Purchase Completed"), Dialogs.formatText("PurchaseCompletedPendingETC[i18n]: A pending purchase \"{0}\" has been applied to your account.", (Purchase2) ((TaskCallbackImpl) this.target).payload));
                } else {
                    l2 = l + 100L;
                }
                return l2;
        }
    }
}
