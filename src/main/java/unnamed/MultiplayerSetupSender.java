package unnamed;

/**
 * The System page of the settings menu (MenuScreen kind 2): the system report that the log opens
 * with (AppHelpers.buildSystemReport: application, graphics, machine, network, storage and
 * runtime), one text line per report line. The report is taken anew each time the content is
 * asked for, so memory and storage figures are current.
 */
public final class MultiplayerSetupSender extends CoinsScreenBase {
	/** The key that builds the system page in a context (AppContext.registry.create). */
	public static final GameUtil KEY = new Factory();

	/** The report lines, two pixels apart. */
	public final BoxLayoutPanel list = UiFactory.stack(2);

	public MultiplayerSetupSender(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		this.list.removeAllChildren();
		String[] lines = AppHelpers.buildSystemReport().split("\n");
		for (int i = 0; i < lines.length; i++) {
			this.list.addChild(new TextWidget2(lines[i]), false);
		}
		return this.list;
	}

	/** The key of the system page, and the provider that builds it for a context. */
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
			return MultiplayerSetupSender.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new MultiplayerSetupSender(context);
		}
	}
}
