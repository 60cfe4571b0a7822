package unnamed;

public abstract class VolatileIntBase {
	static {
		try {
			// Any failure in the lookup, such as the field being renamed, is rethrown unchecked
			// from the class initializer.
			valueOffset = UnsafeAccess.unsafe.objectFieldOffset(VolatileIntBase.class.getDeclaredField("a"));
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * The unchecked cast to T lets a checked Throwable leave without being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	public static final long valueOffset;
	// Accessed through its offset; the field is looked up by this name above
	private volatile int a;
}
