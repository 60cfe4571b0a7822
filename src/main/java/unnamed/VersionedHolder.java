/*
 * Holds one volatile value written through Unsafe at a cached field offset, with a version counter
 * changed under the object's lock. setState maps null to AppContext.NULL_VALUE and returns early
 * when the new value equals the current one.
 */
package unnamed;

import sun.misc.Unsafe;

public final class VersionedHolder implements Typed, MutableValue {
	public int version;
	private volatile Object _state$volatile;

	public static final long STATE_OFFSET;
	static {
		try {
			STATE_OFFSET = UnsafeAccess.unsafe.objectFieldOffset(VersionedHolder.class.getDeclaredField("_state$volatile"));
		}
		catch(Throwable thr) {
			throw rethrow(thr);
		}
	}

	public VersionedHolder(Object state) {
		this._state$volatile = state;
	}

	/**
	 * Throws any Throwable without a checked declaration, letting the static block pass on a
	 * failed field lookup.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable detectable) throws T {
		throw (T) detectable;
	}

	public final void setState(Object valueAny) {
		if(valueAny == null) valueAny = AppContext.NULL_VALUE;

		int version;
		{
			synchronized(this) {
				Unsafe unsafe = UnsafeAccess.unsafe;
				long offset = VersionedHolder.STATE_OFFSET;
				if(AppContext.areEqual(unsafe.getObjectVolatile(this, offset), valueAny)) return;
				unsafe.putObjectVolatile(this, offset, valueAny);
				version = this.version;
				// an odd version means another caller is already publishing; bump it so that caller notices
				if((version & 1) != 0) {
					version += 2;
					this.version = version;
					return;
				}
				version = version + 1;
				this.version = version;
			}
		}

		// Example: from version 4 the writer sets 5, then finds 5 here and sets 6; if another
		// writer moved it to 7 meanwhile, this loop adopts 7 and finishes at 8.
		while(true) {
			synchronized(this) {
				int expected = this.version;
				if(expected == version) {
					version = version + 1;
					this.version = version;
					return;
				}
				version = expected;
			}
		}
	}
}
