package unnamed;

/**
 * Decides which typed keys a text input takes, by key code and by the character typed.
 */
public abstract class InputFilter {

	public abstract boolean accepts(final int keycode, final int unicode);
}
