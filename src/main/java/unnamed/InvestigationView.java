package unnamed;

/**
 * The view of one nation row (PlayerPanelAdapter), as the row takes it from the shared registry
 * (PlatformHolder.get(KEY)) and wraps it: the view holds the panel that shows the nation, a match
 * row (MatchInfoPanel) bound as the turn-info rows bind theirs (InvestigationPanel). Each get
 * builds a new view (Context4.getCachedFont caches the provider, not the view).
 */
public final class InvestigationView extends CoinsScreenBase {
	/** The key that the rows take the view from the shared registry by. */
	public static final GameUtil KEY = new Factory();

	/** The panel that shows the row's nation. */
	public final InvestigationPanel panel;

	public InvestigationView(Context4 context) {
		super(context, (byte) 9);
		this.panel = new InvestigationPanel((MatchInfoPanel) context.getCachedFont(MatchInfoPanel.STYLE));
	}

	/** The row shows the match row's content. */
	@Override
	public final Content getContent() {
		return ((MatchInfoPanel) this.panel.view).getContent();
	}

	/** The key of the view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		/** The base gets 21, as the other screen keys (ScreenFactory, EntryTemplate) do. */
		Factory() {
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return InvestigationView.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new InvestigationView(context);
		}
	}
}
