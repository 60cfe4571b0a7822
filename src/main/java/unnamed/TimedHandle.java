package unnamed;

/** A handle paired with a timestamp. */
public final class TimedHandle {

	// --- statics --- //

	public static final TypedCodec2 ORDER = new TypedCodec2((byte)1);

	// --- members --- //

	/** The object being tracked. */
	public final TimeUnitValue handle;

	/** The associated time. */
	public final long timestamp;

	// --- constructors --- //

	public TimedHandle(TimeUnitValue handle, long timestamp) {
		this.handle = handle;
		this.timestamp = timestamp;
	}

}
