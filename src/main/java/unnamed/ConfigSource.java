package unnamed;

/**
 * The view that a content over a fill colour is shown in, as the admin panel shows its comment
 * field (AdminPanelScreen, in a ModeLayout): the same view as a mode switcher's WindowSettings,
 * built once per context under its own key.
 */
public class ConfigSource extends WindowSettings {
	/** The key that builds the view in a context. */
	public static final GameUtil DEFAULT_SOURCE = new Factory();

	public ConfigSource(final Context4 context) {
		super(context);
	}

	/** The key of the view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return ConfigSource.DEFAULT_SOURCE;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new ConfigSource(context);
		}
	}
}
