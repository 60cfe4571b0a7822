package unnamed;

public final class SourceWrapper extends KeyedBase {
	/**
	 * Passes the key straight to its base.
	 */
	public SourceWrapper(StorePlatform context) {super(context);}
}
