package unnamed;

/**
 * Adds a refresh call to Overlay.
 */
public interface Lifecycle2 extends Overlay
{
	/**
	 * Implementations get no arguments and return nothing.
	 */
	public void refresh();
}
