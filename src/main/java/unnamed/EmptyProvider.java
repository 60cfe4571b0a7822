/*
 * Supplier whose get always returns the shared EmptyNode.DEFAULT_KEY.
 */
package unnamed;

public final class EmptyProvider implements ActionSupplier {
	@Override
	public ModeDispatcher2 get() {
		return EmptyNode.DEFAULT_KEY;
	}
}
