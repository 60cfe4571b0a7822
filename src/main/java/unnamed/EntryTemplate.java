package unnamed;

/**
 * The prefab of one row of the standings' leader list (NationOverviewPanel mode 2), as a context
 * builds it (EntryTemplate.KEY): the row's view (EntryView) forwards to it, and its slot holds
 * what the row shows and what a click on it runs.
 */
public final class EntryTemplate extends CoinsScreenBase {
	/** The key a context builds the template by (AppContext.services.get). */
	public static final GameUtil KEY = new Factory();

	/** The row's slot: its content and the action the list gives it. */
	public final TemplateSlot slot = new TemplateSlot();

	public EntryTemplate(Context4 context) {
		super(context, (byte) 9);
	}

	/** The key of the template, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		/** The base gets 21, as the other screen keys (ScreenFactory, EntryStyle) do. */
		Factory() {
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return EntryTemplate.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new EntryTemplate(context);
		}
	}
}
