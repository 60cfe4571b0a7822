package unnamed;

/**
 * The admin terminal window (AdminPanel's "Terminal..." button, ActionRunnable2 mode 1): a window
 * around the terminal's transcript. The window is reused from the UI context, so the opener points
 * the terminal at the session's current sale channel each time it is shown.
 */
public final class SaleChannelPopup extends BaseAction {
	/** The key that builds the window in a context (Context4.getCachedFont). */
	public static final GameUtil TYPE = new Factory();

	/** The terminal shown in the window; its channel is set by the opener. */
	public final TerminalScreen editor;
	/** The window itself. */
	public final OptionPanel window;

	public SaleChannelPopup(final Context4 context) {
		super(context, (byte) 9);
		this.editor = new TerminalScreen(context);
		this.window = new OptionPanel(ActionHandler.DEFAULT_THEME.newRoundedLayer(), null, null, null);
		this.window.title = "Admin Terminal";
		// Bounded to 800 by 600 with a margin of 10, as the other admin windows are bounded.
		this.window.setContent(UiFactory.createAlignedBox(800, 600, 10, this.editor.getContent()));
	}

	@Override
	public final void addContents(final UiHost mainView, final int viewProfile, final int availableApps) {
		// Only the window is added; the host arguments are not needed.
		mainView.add(this.window);
		this.editor.showPrompt();
	}

	/** The key of the window, and the provider that builds it for a context. */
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
			return SaleChannelPopup.TYPE;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new SaleChannelPopup(context);
		}
	}
}
