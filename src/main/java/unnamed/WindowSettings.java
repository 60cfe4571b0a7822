package unnamed;

/**
 * The view that a mode switcher shows its content in (ProductPanel): built once per context under
 * DEFAULT (Context4.getCachedFont), empty until a ModeSwitcherPanel puts its content in it over
 * the switcher's fill colour.
 */
public class WindowSettings extends CoinsScreenBase {
	/** The key that builds the view in a context. */
	public static final GameUtil DEFAULT = new Factory();

	/** The content over its fill, as the switcher last set it; null while nothing is shown. */
	public Content content;

	public WindowSettings(final Context4 context) {
		super(context, (byte) 9);
	}

	/** Shows content over a box filled with fillColor (ARGB; 0x20000000 is a faint dark shade). */
	public final void show(final Content content, final int fillColor) {
		this.content = new BackgroundBox(fillColor, content);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return WindowSettings.DEFAULT;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new WindowSettings(context);
		}
	}
}
