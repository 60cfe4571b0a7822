package unnamed;

/**
 * The page that launches one map pack (PageLauncher kind 0). It is opened for the pack key and the
 * replay of a game, with the game's player cell when the game tracks progress, while the game
 * service fetches the pack's details for it (Host kind 20). listener (ActionTask5 kind 7) leads
 * back to the launcher, whose payload is the layout that opened the page, or null when the page
 * stands alone.
 */
public final class LaunchPanel extends CoinsScreenBase {
	/** The key that builds a launch page in a context (AppContext.current.create). */
	public static final GameUtil FACTORY = new Factory();

	public ActionTask5 listener;
	public NetworkComponentsProvider session;
	/** The pack to launch. */
	public PackProperty key;
	/** The replay that the pack is launched with. */
	public AlarmKey replay;
	/** The player and play key of the game, or null when its progress is not tracked. */
	public Key cell;
	/** True when a layout opened the page; that layout is refreshed once the pack is ready. */
	public boolean embedded;

	/** The rows that show the fetched pack. */
	public final ListContainer container = new ListContainer();

	public LaunchPanel(Context4 context) {
		super(context, (byte) 9);
	}

	public final void setEmbedded(boolean embedded) {
		this.embedded = embedded;
	}

	/** The pack that the game service fetched for the page; null until it has arrived. */
	public BaseEntry pack;

	/**
	 * Shows the pack that the game service fetched for the page (what the fetch's callback hands
	 * on, Host kind 20): its title, then one line per map of the pack. A null pack clears the
	 * rows.
	 */
	public final void showPack(BaseEntry pack) {
		this.pack = pack;
		ListContainer rows = this.container;
		rows.removeAllChildren();
		if (pack == null) {
			return;
		}
		rows.addChild(new TextWidget2(MarkupText.dictionary.translate(pack.getTitle())), false);
		for (int i = 0; i < pack.size(); i++) {
			TaggedItem item = pack.getItem(i);
			if (item != null && item.title != null) {
				rows.addChild(new TextWidget2(MarkupText.dictionary.translate(item.title)), false);
			}
		}
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the launch page, and the provider that builds it for a context. */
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
			return LaunchPanel.FACTORY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new LaunchPanel(context);
		}
	}
}
