package unnamed;

/**
 * The ticker of a loaded game session (GameSession.scheduler): the session load (CallbackTask
 * kind 2) schedules it, kind 0, at the world clock's current time. Each run is one tick of the
 * session, the poll of its status that DirectorBase.update also runs; processStatus gives the
 * time to be run again, or -1 once done.
 */
public final class SessionTicker implements TimeGate {
	public final GameSession session;
	public final byte kind;

	public SessionTicker(GameSession session, byte kind) {
		this.session = session;
		this.kind = kind;
	}

	@Override
	public final long tryConsume(long time) {
		return this.session.processStatus();
	}
}
