package unnamed;

/**
 * The pages of an account (its player menu: profile, follow and block buttons), opened for the
 * account a row or a session state names.
 */
public final class SessionPages {
    private SessionPages() {
    }

    /** Opens the player menu of the account in the session; the menu titles itself by the account's kind. */
    public static ProfileView open(NetworkComponentsProvider session, MapTexture account) {
        return ProfileView.createProfile(session, account);
    }
}
