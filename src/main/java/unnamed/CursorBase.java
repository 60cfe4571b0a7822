package unnamed;

/**
 * Screen action whose view follows a session: reset binds it to a session, the mode that the
 * session was opened in and a phase (ReactiveCursor).
 */
public abstract class CursorBase extends BaseAction {

	public CursorBase(final Context4 context, final byte kind) {
		super(context, kind);
	}

	/** Binds the cursor to the session, its open state and phase; a null session unbinds it. */
	public abstract void reset(final NetworkComponentsProvider session, final OpenState mode, final int phase);
}
