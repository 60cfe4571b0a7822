/*
 * Returns the shared ThrowingStub.EMPTY dispatcher on every call to get.
 */
package unnamed;

public final class ThemeProvider implements ActionSupplier {
	@Override
	public final ModeDispatcher2 get() {
		return ThrowingStub.EMPTY;
	}
}
