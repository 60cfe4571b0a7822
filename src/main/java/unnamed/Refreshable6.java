/*
 * Declares refresh2, a single callback with no arguments and no result.
 */
package unnamed;

public interface Refreshable6
{
	/**
	 * Do refresh.
	 */
	public abstract void refresh2();
}
