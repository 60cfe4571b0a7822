package unnamed;

/**
 * The schedule strip of timed events (ViewFactory5 builds it): a mode panel (ModeDelegatingPanel,
 * mode 2) that on each input syncs one row (ExpiryLabelUpdater) per timer item of the schedule
 * state, sorts the rows by the time they next run and shows the first maxVisible of them; with no
 * row shown the empty view stands in their place.
 */
public final class TargetPreviewView extends BaseAction {
	/** The order of the rows: by the time each row's event next runs (kind 3). */
	public static final MultiTypeHandler COMPARATOR = new MultiTypeHandler((byte) 3);

	/** The view shown while no row is visible. */
	public final Adapter adapter;
	/** The rows, one per shown timer item, reused by the item's key. */
	public final ListContainer scratchBuffer = new ListContainer();
	/** Holds either the rows or the empty view. */
	public final BaseContainerView renderer;
	/** The mode panel that syncs the rows on input; the view's content. */
	public final ModeDelegatingPanel root;
	/** The session the rows are shown for, handed on to each row. */
	public NetworkComponentsProvider binding = ClientState.session;
	/** The timer and state items the rows follow; none means nothing to sync. */
	public ScheduleState state;
	/**
	 * Only events of this category (the event's filter: Friend.MAJOR_EVENT or the minor one) are
	 * shown; null shows all.
	 */
	public SmallInt channelFilter;
	/** How many rows are shown at most; the rest are built but hidden. */
	public int maxVisible = Integer.MAX_VALUE;
	/** The newest item category already synced; null until the first pass, so that pass takes all. */
	public Category selection;

	public TargetPreviewView(Context4 context) {
		super(context, (byte) 9);
		adapter = new MultiplayerSetupScreen((MessageView) context.getCachedFont(MessageView.KEY), (String) null);
		ThemeFactory theme = AppContext.theme;
		renderer = new BaseContainerView(theme.newCard());
		renderer.setContent(adapter);
		root = new ModeDelegatingPanel(this, theme.newCard(), (byte) 2);
		root.setContent(renderer);
		// The rows follow the pool service's schedule (AppModel.logger.helper), the one the schedule
		// cursor (ReactiveCursor) binds on reset; without a session or pool there is nothing to sync.
		PoolModel pool = binding != null && binding.appContext instanceof AppModel ? ((AppModel) binding.appContext).logger : null;
		state = pool != null ? new ScheduleState(pool) : null;
	}

	@Override
	public final Content getContent() {
		return root;
	}
}
