package unnamed;

/**
 * The outcome of a session's game (NetworkComponentsProvider.getOutcome()): once it is finished the
 * session's cleanup is scheduled, otherwise the session waits (DispatchTask kind 10).
 */
public final class SessionOutcome {

    public boolean finished;

    public final boolean isFinished() {
        return this.finished;
    }
}
