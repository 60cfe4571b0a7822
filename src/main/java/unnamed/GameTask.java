package unnamed;

/**
 * A networked game session's own callbacks, picked by kind: 0 receives the record of a player who
 * joined with the null picture and whose record was refreshed; 1 is told when the world loader
 * has loaded the queued world, and the session then works out its phase again.
 */
public final class GameTask extends UserInfoLoader implements Callback2 {
    public final GameSession session;
    public final byte kind;

    public GameTask(GameSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.kind) {
            case 0: {
                // The refreshed record replaces the one kept for that player.
                if (result instanceof SessionState2) {
                    SessionState2 player = (SessionState2) result;
                    this.session.resultsByPlayer.put(player.key, player);
                }
                break;
            }
            default: {
                // The loaded world may hold a new roster: the active session is built again for
                // it and the phase and next update time follow from it.
                this.session.activeSession = null;
                this.session.refreshSchedule();
                break;
            }
        }
    }

    @Override
    public final void onError(Exception ex) {
        switch (this.kind) {
            case 0: {
                AppHelpers.logFailure("Error refreshing player.", ex);
                break;
            }
            default: {
                this.session.reportError(new DirectorError(ex, false));
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        this.onResult2(null);
    }

    @Override
    public final void onCancel() {
        this.onError(new LocalizedException2("Canceled[i18n]: Canceled."));
    }
}
