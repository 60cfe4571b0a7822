package unnamed;

/**
 * The statistics page (StatisticsLoader.finish): a vertical box that the loader clears and fills
 * with the chart sections each time the statistics arrive. The page is built once per context and
 * reused, so style is the context it was built in (the loader looks the chart styles up there).
 */
public final class StatsPageData extends CoinsScreenBase {
	/** The key that builds the page in a context (AppContext.instance.get). */
	public static final GameUtil HELPER = new Factory();

	/** The context the page was built in; the chart and selector styles are cached there. */
	public final Object style;
	/** The sections of the page, one under the other. */
	public final BoxLayoutPanel panel = UiFactory.createVerticalBoxSpaced(32);

	public StatsPageData(Context4 context) {
		super(context, (byte) 9);
		this.style = context;
	}

	@Override
	public final Content getRootView() {
		return this.panel;
	}

	/** The theme that makes the export and text styles of the page. */
	public final ThemeFactory getHandler() {
		return AppContext.theme;
	}

	/** The key of the page, and the provider that builds it for a context. */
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
			return StatsPageData.HELPER;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new StatsPageData(context);
		}
	}
}
