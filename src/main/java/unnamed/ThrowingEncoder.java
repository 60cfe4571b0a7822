package unnamed;

/** A {@link Marker3} that accepts no value. */
public final class ThrowingEncoder implements Marker3 {

	// --- statics --- //

	/** Singleton instance. */
	public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

	static {
		// Runs once when the class loads. Its return value is ignored.
		FieldDescriptor.of("clientMetrics");
	}

	@Override
	public final void accept(Object value1, Object value2) {
		// no value type is supported
		throw new ClassCastException();
	}

}
