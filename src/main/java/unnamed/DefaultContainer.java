package unnamed;

/**
 * Adds only constructors; behaviour comes entirely from ArrayContainer.
 */
public final class DefaultContainer extends ArrayContainer {

	public DefaultContainer() {
	}

	/**
	 * Passes the capacity hint straight to the superclass.
	 */
	public DefaultContainer(int initialCapacity) {
		super(initialCapacity);
	}

}
