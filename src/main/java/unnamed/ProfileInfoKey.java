package unnamed;

/**
 * The key under which a context builds and caches its profile info screen (ProfileInfoPanel): it
 * is its own screen provider, so getCachedFont gets the screen from it.
 */
public final class ProfileInfoKey extends GameUtil implements ScreenProvider {

	public ProfileInfoKey(byte verb) {
		super(verb);
	}

	@Override
	public final ScreenProvider getSettings() {
		return this;
	}

	@Override
	public final GameUtil getType() {
		return this;
	}

	@Override
	public final DelegatingWrapper create(Context4 connection) {
		return new ProfileInfoPanel(connection);
	}
}
