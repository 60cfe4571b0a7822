package unnamed;

/**
 * The credentials that a successful sign-in answer carries (DataHolder.onResult3); they are kept
 * in the sign-in service's holder with their account. No code reads a member of them.
 */
public final class Credentials {

	/** Reads them from a sign-in reply (DataHolder.onResult3). */
	public static final CredentialsExtractor extractor = new CredentialsExtractor();
}
