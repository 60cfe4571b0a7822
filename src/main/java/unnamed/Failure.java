/*
 * Serializable value wrapper around a Throwable. Two Failures are equal when AppContext.areEqual
 * accepts their causes, and the hash code and text both come from the cause. The static helper
 * does nothing but throw IllegalArgumentException.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
	@Override
	public final boolean equals(final Object obj) {
		return
			(obj instanceof Failure) &&
				AppContext.areEqual(cause, ((Failure)obj).cause);
	}

	@Override
	public final int hashCode() {
		return cause.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(" + cause + ")";
	}

	public final Throwable cause;

	public Failure(final Throwable cause) {
		this.cause = cause;
	}

	public static void illegalArgument(final String message) {
		throw new IllegalArgumentException(message);
	}
}
