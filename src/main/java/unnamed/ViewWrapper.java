/*
 * Adds nothing to Adapter; it only passes the given BaseAction to the Adapter constructor.
 */
package unnamed;

public final class ViewWrapper extends Adapter {
//--------------------------------------------------------------------------------------------------
	public ViewWrapper(BaseAction screen) { super(screen); }
//--------------------------------------------------------------------------------------------------
}
