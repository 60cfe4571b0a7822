package unnamed;

/**
 * A paintable box that only adds a registration schema. All of its behaviour comes from
 * PaintableBox.
 */
public final class ResourceHolder extends PaintableBox {

	/// Static initialization.

	/** Instance registration data object. */
	public static final Callback SCHEMA = new Callback((byte) 16);

	/// Instance initialization.

	/**
	 Creates and initializes a new instance with the specified context.
	 */
	public ResourceHolder(BaseStyle context) {
		super(context);
	}

}
