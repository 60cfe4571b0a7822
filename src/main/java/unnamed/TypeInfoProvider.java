/*
 * Always supplies the no-op tag from EmptyScrollModel.
 */
package unnamed;

public final class TypeInfoProvider implements ActionSupplier {
	@Override
	public final ModeDispatcher2 get() {
		return EmptyScrollModel.NO_OP_TAG;
	}
}
