package unnamed;

/**
 * The "Miscellaneous Maps" browser of the maps menu: a list of map categories whose rows the menu
 * builds, each with a play button that opens the download page of its category
 * (MultiActionCallback kind 14). The menu shows the browser through a ConfigPanel2 (mode 13);
 * onRefresh leads back to that panel, whose payload is the menu that opens the pages.
 */
public final class MapBrowser extends CoinsScreenBase {
	/** The key that builds a map browser in a context (AppContext.registry.create). */
	public static final GameUtil KEY = new Factory();

	/** The category rows; the menu clears it before it adds them. */
	public final ListContainer container = new ListContainer();

	/** Holds the panel that shows this browser (its picker). */
	public MapActionCallback onRefresh;

	public MapBrowser(Object context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the map browser, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 22);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return MapBrowser.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new MapBrowser(context, (byte) 9);
		}
	}
}
