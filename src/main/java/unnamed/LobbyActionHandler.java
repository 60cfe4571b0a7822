package unnamed;

/**
 * The room-admin dialog's handlers of the lobby action (ActionHandler11's default branch): kind 1
 * around that action, the listener the dialog's launcher keeps as its payload, and kind 7 around
 * the launcher, which the dialog keeps as its painter. No code calls either back yet, so the
 * handler only keeps what it was made around.
 */
public final class LobbyActionHandler {
	/** 1 for the action's listener, 7 for the dialog's painter. */
	public final byte kind;
	/** The ActionHandler11 (kind 1) or the PageLauncher (kind 7) this handler serves. */
	public final Object target;

	public LobbyActionHandler(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
}
