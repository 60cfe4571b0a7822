package unnamed;

/**
 * The admin "Awards" window (AdminPanel's awards button, ActionRunnable2 mode 8), the twin of the
 * avatar makers window: a row that only root accounts see, then the list of the marks that the
 * mark manager's store holds. While the marks load, the list shows the empty marker; when they are
 * in (TaskCallbackImpl kind 21) the marker is taken out again and the scroll list put in.
 */
public final class MarkListDialog extends BaseAction {
	/** The key that builds the window in a context (Context4.getCachedFont). */
	public static final GameUtil TYPE = new Factory();

	/** The admin session the marks are fetched for; set each time the window opens. */
	public NetworkComponentsProvider session;
	/** The adapter over the entry panel; its content is the panel that holds one row per mark. */
	public final PlayerSetupScreen listSource;
	/** The entry panel (listSource's content), which the loaded marks are added to. */
	public final ScrollPanel entries;
	/** The scrolling list of the entries, put into the content list once the marks are loaded. */
	public final ScrollBar footer;
	/** Shown in the content list while the marks load. */
	public final TextLabel4 emptyMarker;
	/** The loading marker under the name that the loaded step takes it out by. */
	public final TextLabel4 header;
	/** The list that holds either the marker or the scroll list. */
	public final ListContainer contentList;
	/** The content list under the name that the loaded step fills it by. */
	public final ListContainer container;
	/** The row only root accounts see. */
	public final BoxLayoutPanel adminRow = UiFactory.createVerticalBoxSpaced(4);
	/** Everything the window shows, the admin row first. */
	public final BoxLayoutPanel body = UiFactory.createVerticalBoxSpaced(4);
	/** The window itself; closed when the marks cannot be loaded. */
	public final OptionPanel window;

	public MarkListDialog(final Context4 context) {
		super(context, (byte) 9);
		this.body.addChild(this.adminRow, false);
		// The admin row is set off from the list by a horizontal scroll separator, as the avatar
		// makers window sets off its row.
		this.adminRow.addChild(new OrientedPanel(UiUtils.createScroll(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME), Orientation.HORIZONTAL), false);

		this.emptyMarker = new TextLabel4(UiUtils.createSpacer(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME));
		this.header = this.emptyMarker;
		this.entries = (ScrollPanel) context.getCachedFont(ScrollPanel.FACTORY);
		this.listSource = new PlayerSetupScreen(this.entries, (byte) 26);
		this.footer = new ScrollBar(GameUtils2.createListStyle(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME), this.listSource);
		this.contentList = new ListContainer();
		this.container = this.contentList;
		this.body.addChild(this.contentList, true);

		this.window = new OptionPanel(ActionHandler.DEFAULT_THEME.newRoundedLayer(), null, null, null);
		this.window.title = Localizer.logger.get("Awards[i18n]: Awards");
		// Bounded to 500 by 800 with a margin of 10, as the avatar makers window.
		this.window.setContent(UiFactory.createAlignedBox(500, 800, 10, this.body));
	}

	@Override
	public final void addContents(final UiHost mainView, final int viewProfile, final int availableApps) {
		// Only the window is added; the host arguments are not needed.
		mainView.add(this.window);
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
			return MarkListDialog.TYPE;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new MarkListDialog(context);
		}
	}
}
