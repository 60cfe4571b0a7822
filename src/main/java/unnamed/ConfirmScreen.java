package unnamed;

/**
 * The screen that confirms joining a game (ImageWorkerTask kind 17, when the game session joins
 * with a password or a target): it is shown for the game's handle in the session app, and
 * onClose takes the answer back to the join task. Its screen key is PartFactory kind 12, whose
 * provider (ComponentFactory7 kind 14) builds it. The page launcher shows it as its kind 5.
 */
public final class ConfirmScreen extends CoinsScreenBase {
	/** The key of the screen (PartFactory kind 12). */
	public static final PartFactory TYPE = new PartFactory((byte) 12);
	/** The same key, under the name the join task creates the screen by. */
	public static final PartFactory KEY = TYPE;

	/** The session that joins. */
	public NetworkComponentsProvider app;
	/** The game to join. */
	public GameHandle handler;
	/** Takes the answer back to the join task once the screen closes. */
	public ScreenStep onClose;

	/** The rows of the screen. */
	public final ListContainer container = new ListContainer();

	public ConfirmScreen(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** Shown as a question on the game to join: Join closes it to the waiting join, Cancel drops it. */
	@Override
	public final void drawAt(TextLayout2 layer, int x, int y) {
		String join = LogSettings.logger.translate("Join[i18n]: Join");
		GdxUtils.showDialog(MessageType.INQUIRY, join, LogSettings.logger.translate(this.handler.state.formatTitle(this.handler.host.getTitle())), new TaggedCallback4(this, (byte) 22),
				new CharSequence[]{join, LogSettings.logger.translate("Cancel[i18n]: Cancel")});
	}
}
