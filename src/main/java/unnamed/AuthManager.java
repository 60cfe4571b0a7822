package unnamed;

/**
 * The sign-in service whose holder receives the credentials of a successful sign-in, with the
 * account they belong to (DataHolder.onResult3).
 */
public final class AuthManager {
	public CredentialHolder holder;
}
