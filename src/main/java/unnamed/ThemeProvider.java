package unnamed;

public final class ThemeProvider implements ActionSupplier {
	@Override
	public final Callback get() {
		// Always returns the shared ThrowingStub instance.
		return ThrowingStub.EMPTY;
	}
}
