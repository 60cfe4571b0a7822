/*
 * Returns the shared EmptySink.EMPTY dispatcher on every call to get.
 */
package unnamed;

public final class SchemaProvider implements ActionSupplier {
	@Override
	public final ModeDispatcher2 get() {
		return EmptySink.EMPTY;
	}
}
