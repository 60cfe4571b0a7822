package unnamed;

/**
 * Fills its panel with game info and sign-in or options sections, depending on access and game
 * state.
 */
public final class ActionSync extends BaseAction {
	public static final ComponentFactory2 CODEC = new ComponentFactory2((byte) 14);

	public final ViewBinder dispatcher = new ViewBinder(this, (byte) 17, (byte) 0);
	public GameHandle state;
	public PurchaseRequester target;

	/** The context the sections' panels are made from, as the game screen builds the sync section with it. */
	public final Object factory;
	/** The tournament whose scheduler the stale indicator shows while it runs; null when none. */
	public SyncScheduler tournament;
	/** The scheduled game's group, which the game screen sets and the stale indicator polls. */
	public GameGroup group;

	public ActionSync(Context4 context) {
		super(context, (byte) 9);
		this.factory = context;
	}

	/** Shows the game's sections, as the game screen calls it for a game without a group. */
	public final void showHandle(GameHandle state) {
		this.refresh(state);
	}

	@Override
	public final Content getContent() {
		return dispatcher;
	}

	public final void refresh(GameHandle state) {
		Context4 context = (Context4) this.context;
		// Does nothing unless the game's phase is open; the stored state is then left unchanged.
		if(!state.state.config.getPhase().isOpen()) return;
		this.state = state;
		Listener listener = state.getListener();
		ProgressTracker2 record = state.state;
		// Game info is shown to users with access, or when the game has not started but already
		// has moves.
		boolean notStartedOrObserved = AccessRules.canAccess(listener, false) || (
					!record.config.started && !record.state.moves.isEmpty());
		// Sections are added to the existing panel without clearing it, so each refresh appends to
		// it.
		ViewBinder panel = dispatcher;
		if(notStartedOrObserved) {
			BoxLayoutPanel list = UiFactory.newList(4);
			panel.add(new LabeledPanel(ActionHandler.INSTANCE.getSectionStyle(), list, (byte) 1), false);
			list.add(LayoutBase.create(state.buildGameInfo()), false);

			GoogleSignInProvider signIn = ClientSession.get().primaryProvider;
			list.add(UiFactory.newSignInRow(), false);
		}
		// Options are shown to users with access, or when the host's colour matches the state
		// colour and the state is not yet initialized.
		if(AccessRules.canAccess(state.getListener(), false) ||
				GameUtils.objectsEqual(state.host.getColor(), state.state.color) && !state.state.initialized) {
			BroadcastScreen options = (BroadcastScreen) context.create(BroadcastScreen.TYPE);
			MultiplayerSetupScreen field = new MultiplayerSetupScreen(options, (byte) 27);
			options.handle = state;
			// The options panel is given the game but no requester.
			options.requester = null;
			panel.add(new LabeledPanel(ActionHandler.INSTANCE.getSectionStyle(), field, (byte) 1), false);
		}
	}

	/** The content panel that UiActionTask fills for a sync target. */
	public BoxLayoutPanel content;
}
