package unnamed;

/**
 * Reads the credentials that a successful sign-in reply carries, after its success flag
 * (DataHolder.onResult3), as WrappedIoException.extractor reads a failed reply's error.
 */
public final class CredentialsExtractor {

	/**
	 * Credentials declare no field and no code reads one, so nothing is read: layout of this
	 * program's own; none shown.
	 */
	public final Object extract(TagAwareReader reader) {
		return new Credentials();
	}
}
