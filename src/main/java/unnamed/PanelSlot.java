package unnamed;

/**
 * A screen that is only a slot: one panel whose content its owner sets and replaces (the statistics
 * dialog of StatisticsScreen puts its list, or the "no data" text, into content and shows the slot
 * through a ScopedView). Built once per context under KEY (Context4.getCachedFont).
 */
public final class PanelSlot extends CoinsScreenBase {
	/** The key that builds a slot in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The panel whose content the owner sets; empty until then. */
	public final LayoutPanel content = new AlignedLayout();

	public PanelSlot(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the slot, and the provider that builds it for a context. */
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
			return PanelSlot.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new PanelSlot(context, (byte) 9);
		}
	}
}
