package unnamed;

/**
 * The reply of a networked game session's own requests, picked by kind: 0 is told when the
 * player's input (the recorded actions) was sent, 1 when the start-game message was sent. Like
 * the join and quit replies (TaskCallback10 kinds 1 and 2), it runs on the main thread.
 */
public final class PendingTask extends LoadScreen {
    public final GameSession session;
    public final byte kind;

    public PendingTask(GameSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void finish() {
        switch (this.kind) {
            case 0:
                // The phase stays DELAY_SEND until the exec alter for the turn arrives.
                AppHelpers.logNotice("Input sent.");
                break;
            default:
                // The phase stays DELAY_INIT until the init alter arrives.
                AppHelpers.logNotice("Game start sent.");
                break;
        }
    }

    @Override
    public final void fail(Exception reason) {
        switch (this.kind) {
            case 0: {
                // As with a submission that fails before it is sent: the phase stays DELAY_SEND
                // and the input is sent again later through the session's retry task.
                AppHelpers.logFailure("Input submission error. We re-try...", reason);
                PlatformBase platform = GameContext.getPlatform();
                SizeLevel level = SizeLevel.STD;
                platform.schedule(this.session.retryTask, level);
                break;
            }
            default: {
                // The phase is worked out again, leaving DELAY_INIT, and the error is shown.
                this.session.refreshSchedule();
                this.session.showError(new DirectorError(reason, true));
                break;
            }
        }
    }
}
