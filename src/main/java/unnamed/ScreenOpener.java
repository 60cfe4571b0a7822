package unnamed;

/**
 * Opens the screen of a session's profile, as the hub's profile and clan buttons do
 * (OpenScreenAction): the player menu for the profile the session is keyed by, titled by its kind
 * (user, clan or team), as a profile link opens it (ProfileView.createProfile).
 */
public final class ScreenOpener {
	private ScreenOpener() {
	}

	public static ProfileView open(NetworkComponentsProvider context, Session session) {
		return ProfileView.createProfile(context, session.getProfile());
	}
}
