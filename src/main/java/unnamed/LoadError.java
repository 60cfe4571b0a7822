/*
 * An unchecked Error carrying a message and, optionally, its cause.
 */
package unnamed;

public final class LoadError extends Error {
	public LoadError(String s) {
		super(s);
	}

	public LoadError(String s, Throwable cause) {
		super(s, cause);
	}
}
