package unnamed;

/**
 * Adds only constructors; behaviour comes entirely from TextBuffer.
 */
public final class DefaultContainer extends TextBuffer {

	public DefaultContainer() {
	}

	/**
	 * Passes the capacity hint straight to the superclass.
	 */
	public DefaultContainer(int initialCapacity) {
		super(initialCapacity);
	}

}
