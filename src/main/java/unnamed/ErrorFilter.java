package unnamed;

/**
 * Predicate over errors that can also be disposed.
 */
public interface ErrorFilter extends Disposable
{
	/**
	 * Checks the given error.
	 *
	 * @param error the error
	 * @return the result of the check
	 */
	public abstract boolean accepts(Throwable error);
}
