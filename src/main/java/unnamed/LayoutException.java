package unnamed;

/**
 * A layout that is built wrong, such as spanning information that does not match the children.
 */
public final class LayoutException extends RuntimeException {

	public LayoutException(String message) {
		super(message);
	}
}
