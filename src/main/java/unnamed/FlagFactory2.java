package unnamed;

/**
 * The factory that ServiceFactory2 variant 3 hands out (with 27). No screen declares that key, so
 * it gives the key back under its own name and has no screen to build.
 */
public final class FlagFactory2 implements ScreenProvider {
	/** The key this factory is handed out by. */
	public static final ServiceFactory2 KEY = new ServiceFactory2((byte) 3);

	public final byte kind;

	public FlagFactory2(byte kind) {
		this.kind = kind;
	}

	@Override
	public final GameUtil getType() {
		return KEY;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		throw new IllegalStateException("No screen for FlagFactory2 kind " + this.kind);
	}
}
