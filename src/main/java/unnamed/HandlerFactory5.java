package unnamed;

public final class HandlerFactory5 extends Factory {

	/// AbstractFactory.

	/** {@inheritDoc} */
	@Override public final Presenter createHandler(Context4 context) {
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
