package unnamed;

/**
 * Filter that refuses every key.
 */
public final class NoOpFilter extends InputFilter {

	public static final NoOpFilter INSTANCE = new NoOpFilter();
	public static final ModeDispatcher2	EMPTY_STYLE	= new ModeDispatcher2((byte) 16);

	@Override
	public boolean accepts(final int keycode, final int unicode) {return false;}
}
