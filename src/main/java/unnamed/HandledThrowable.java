/*
 * Pairs a Throwable with a volatile handled flag stored as 1 or 0. The flag's field offset is
 * looked up once through Unsafe so that other code can reach the flag at that offset.
 */
package unnamed;

public class HandledThrowable {
	private volatile int _handled$volatile;
	
	public final Throwable cause;
	public static final long handledOffset;
	
	static {
		try {
			handledOffset=UnsafeHolder.INSTANCE.objectFieldOffset(HandledThrowable.class.getDeclaredField("_handled$volatile"));
		} catch(final Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	public HandledThrowable(final boolean initiallyHandled, final Throwable cause) {
		super();
		this.cause=cause;
		this._handled$volatile=(initiallyHandled?1:0);
	}
	
	@Override
	public final String toString() {
		return new StringBuilder(this.getClass().getSimpleName()).append('[').append(this.cause).append(']').toString();
	}
	
	/**
	 * Throws the given throwable unchanged, whether checked or not, through an unchecked generic
	 * cast; the declared return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
		throw (T) throwable;
	}
}
