package unnamed;

/**
 * A plain screen whose content is one vertical box. The player info popup (TaggedTask.accept)
 * takes a fresh one from the global context, puts the padded info text of the chosen player (AI
 * level or human) into container and shows it through a ConfigPanel2 (mode 20), sized 300 by 200.
 */
public final class DialogHolder extends CoinsScreenBase {
	/** The key that builds the holder in a context (Registry.global.get). */
	public static final GameUtil KEY = new Factory();
	/** The rows of the popup; the caller adds them. */
	public final BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(4);

	public DialogHolder(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the holder, and the provider that builds it for a context. */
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
			return DialogHolder.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new DialogHolder(context);
		}
	}
}
