package unnamed;

/**
 * Cursor whose content is a mode panel that shows the text binding; reset returns it to that view.
 */
public final class ReactiveCursor extends CursorBase {
	public static final MultiTypeHandler CODEC = new MultiTypeHandler((byte) 4);
	/** The same handler as the order of the cursor's rows: by the date each row's phase shows (kind 4). */
	public static final MultiTypeHandler COMPARATOR = CODEC;
	/** The key the cursor's provider (TypeFactory, registered with the link views) is cached under. */
	public static final PanelKey TYPE = new PanelKey((byte) 1);

	public final BoxLayoutPanel buffer = UiFactory.newList(16);
	public MultiListener2 pointer;
	public AnalysisController target;
	public OpenState mode;
	public byte phase;

	public final TextAreaField binding;
	/** The binding under the name the mode panel (mode 3) reads it by: the view shown while no row is visible. */
	public final Adapter btn_menu;
	public PendingEntry pending;
	/**
	 * The newest change mark (ItemIdentity.revision) among the rows already shown; null until the
	 * first pass, so that pass shows them all.
	 */
	public UpdateMark selection;
	public final ModeDelegatingPanel root;
	/** The rows, one per shown state item, reused by the item's identity (mode 3 of the root syncs them). */
	public final ListContainer list = new ListContainer();
	/** Holds either the rows or the binding (the view shown while no row is visible). */
	public final BaseContainerView renderer = new BaseContainerView(new FixedLayout((byte) 1));
	/** The timer and state items the rows follow; none means nothing to sync. */
	public ScheduleState state;
	/** How many rows are shown at most; the rest are built but hidden. */
	public int maxVisible = Integer.MAX_VALUE;

	public ReactiveCursor(Context4 context) {
		super(context, (byte) 9);
		binding = new MultiplayerSetupScreen((MessageView) context.getCachedFont(MessageView.KEY), (String) null);
		btn_menu = binding;

		root = new ModeDelegatingPanel(this, ActionHandler.INSTANCE.newCard(), (byte) 3);
		root.setContent(renderer);
		// Starts with no session, mode or phase, so no link tracker is bound.
		reset(null, null, 0);
	}

	@Override public final Content getContent() {
		return root;
	}

	@Override
	public final void reset(NetworkComponentsProvider session, OpenState mode, int phase) {
		// Binds the session's link tracker to the session's links.
		AnalysisController t;
		if (session != null) {
			AppModel m = (AppModel) session.appContext;
			PoolModel h = m.logger;
			LairGameLinks as = m.queue;
			t = h.helper;
			t.engineHost = as;
		} else t = null;
		target = t;
		// The rows (mode 3 of the root) follow the schedule of the tracker bound here: the pool
		// service's (AppModel.logger, a PoolModel), whose helper loads the state items.
		state = t != null ? new ScheduleState(t) : null;
		if(t != null) {
			// The tracker's state is changed only on the render thread.
			GdxUtils.checkRenderThread();
			// The smallest possible last check, with loaded cleared and invalidated set, makes the
			// tracker reload on its next check.
			t.lastRefreshTime = Long.MIN_VALUE;
			t.refreshPending = false;
			t.needsRefresh = true;
		}

		this.mode = mode;
		this.phase = (byte)phase;
		pending = null;
		selection = null;
		renderer.setContent(binding);
		// Pending work and buffered entries are dropped, so nothing from before the reset is kept.
		buffer.clear();
		list.clear();
	}
}
