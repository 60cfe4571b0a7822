package unnamed;

public final class HandlerFactory5 extends TypeProvider {

	/// AbstractFactory.

	/** {@inheritDoc} */
	@Override public final DelegatingWrapper create(Context4 context) {
		// Every call builds a fresh AudioDataOptions whose second argument is null.
		return new AudioDataOptions(context, null);
	}

	/**
	 Creates and initializes a new factory with the specified command.
	 */
	public HandlerFactory5(byte command) {
		super(command);
	}

}
