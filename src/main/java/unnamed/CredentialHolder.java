package unnamed;

/**
 * The result of a sign-in: the credentials that the answer carried, kept together with the
 * account they were asked for (DataHolder.onResult3).
 */
public final class CredentialHolder {
	public Credentials credentials;
	public Account account;
}
