package unnamed;

/**
 * The factory that ServiceFactory2 variant 24 hands out (with 6). No screen declares that key, so
 * it gives the key back under its own name and has no screen to build.
 */
public final class SessionFactory2 implements ScreenProvider {
	/** The key this factory is handed out by. */
	public static final ServiceFactory2 KEY = new ServiceFactory2((byte) 24);

	public final byte kind;

	public SessionFactory2(byte kind) {
		this.kind = kind;
	}

	@Override
	public final GameUtil getType() {
		return KEY;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		throw new IllegalStateException("No screen for SessionFactory2 kind " + this.kind);
	}
}
