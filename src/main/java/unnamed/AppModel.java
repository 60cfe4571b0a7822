package unnamed;

/**
 * Holds network and discovery services; most fields start null and are filled in during
 * initialize.
 */
public class AppModel {

	public NoteLayer statusReporter;
	public SessionScanTask sessionState;
	public Router primaryRouter;
	public Router secondaryRouter;
	public CashModel clock;
	public MailManager cache;
	public BondHandler transport;
	public Listener listener;
	public MetaSaleChannel discoveryState, secondaryState;
	public Listener peerStore;
	/** The sessions OpenScreenAction opens first or last (kinds 0 and other). */
	public final SessionList sessions = new SessionList();
	public LairGameLinks			queue;
	/**
	 * The pool service (NetworkInitializer.poolLoader): the pool screens ask it for their sections
	 * (PoolModel.prepareQuery, which they call createSpinner/request), subscribe to its events and
	 * updates, read its schedule (helper) and the pool's key by current().
	 */
	public PoolModel logger;
	public Map2 networkHandler;
	public MarkOperation sender;
	public LangCatalog pool;
	/** The bundle service that the bundle review dialogs (MultiActionCallback kinds 15, 16) send through. */
	public BundleService bundleService;
	/** The game service: the request manager that the launch page fetches its pack through (PageLauncher kind 0). */
	public GameService games;
	/**
	 * The group service, through whose store the group editor asks whether a group is stored before
	 * it sends the group (CommandHandler kind 11); the follow-up goes on the secondary router
	 * (TaskCallback8 kind 3). Its store's request is not shown (GroupStoreClient).
	 */
	public GroupService groups = new GroupService(new GroupStoreClient());
	/**
	 * The service client through which the account page asks for a user's verification request
	 * (TaskCallback5). Nothing sets it yet.
	 */
	public ApiService api;
	/** The time left in the current game, as the lobby chat panel's badge shows it (TimerWidget). */
	public final GameTimer game = new GameTimer();
	/** The image loader the row binders ask for images the image cache lacks (EntityRowBinder). Nothing sets it yet. */
	public ImageLoaderService imageLoader;
	/**
	 * The user request service: the block list's unblock (CallbackAdapter) and the avatar page's
	 * option and reader loads (LoadingScreen3). Nothing sets it yet.
	 */
	public UserRequests requests;
	/** The texture sources by key, as the invitation chain loads its invitees (ActionHandler). */
	public final TextureStore textures = new TextureStore();
	/** The store of saved connections, which the connection list deletes from (ActionAdapter). Nothing sets it yet. */
	public ConnectionStore store;
	/**
	 * The ids of the logged-in user's friends (Session.id()), by which the friend list sorts its rows
	 * with the friends first (TaggedTask.combine, GameScreen2.host). Nothing fills it yet.
	 */
	public final java.util.Set<Object> friends = new java.util.HashSet<>();
	/**
	 * The logged-in user's listener (peerStore) under the names that the screens which cast their
	 * context to AppModel reach it by: its session (profiles, members, names), its account (user
	 * id, staff access), its profile (the user's id, as a join or the auto-save asks it), the
	 * user service itself (users: read as a CachedLoader for its client, its current user,
	 * prefetch) and its connection, on which
	 * the lobby requests are sent (connectionHandle). They are set together with peerStore once
	 * the user block of the initialization has run (NetworkInitializer.bindAliases, through
	 * bindUserAliases).
	 */
	public Listener session, account, profile, users, connection, connectionHandle;
	/** The news feeds by user key, whose feed the notifications list shows (ViewBinder). */
	public final NewsFeeds newsFeeds = new NewsFeeds();
	/**
	 * The same user listener under the names that the result dispatcher reads the current user
	 * (author of messages, owner of events) and the record/message request client by.
	 */
	public Listener records, messages, events;
	/**
	 * The same user listener under the name the launch page checks the user's access flags on
	 * (PageLauncher: CREW_END lets the user view every game).
	 */
	public Listener permissions;
	/**
	 * The same user listener under the name that the game setup reads the user's current account
	 * key by (DataLoadCallback: accounts.current()).
	 */
	public Listener accounts;

	/**
	 * The game links (queue) under the name the launch page opens game:// and play:// links
	 * through (PageLauncher); set with the user aliases, once the room block has run.
	 */
	public LairGameLinks links;

	/**
	 * The service clients that the admin dialogs send their requests through (the avatar maker's
	 * avatar and image lists, ActionRunnable2 kind 7). The hub starts empty: a service that the
	 * model has not set up is null, and a request on it fails into its tracker.
	 */
	public final ServiceHub services = new ServiceHub();

	/**
	 * The games lists of a user, as the game list screen asks them (ConfigPanel2, joined mode):
	 * the lobby's game links (queue) fetch a user's joined games (LairGameLinks.requestInfo, the
	 * current user's from its twenty-second cache), and the callback receives the list or the error.
	 */
	public final PlayerManager players = (callback, user) -> this.queue.requestInfo(callback, user);

	/**
	 * The logged-in user's own contact, as the profile save action hands it to the dispatcher
	 * (MultiActionCallback kind 5): the self contact the user listener keeps (peerStore.clan, set at
	 * login and updated when a contact update is stored).
	 */
	public final java.util.function.Supplier<SocialContact> user = () -> this.peerStore.clan;

	/** Points the user listener's alias fields at peerStore; returns it. */
	public final Listener bindUserAliases() {
		// links stands for queue, which the room block has set by the time this runs.
		this.links = this.queue;
		this.session = this.account = this.profile = this.users = this.peerStore;
		this.connection = this.connectionHandle = this.peerStore;
		this.records = this.messages = this.events = this.peerStore;
		this.permissions = this.peerStore;
		this.accounts = this.peerStore;
		return this.peerStore;
	}

	public final DataHolder app;
	public final WorldDigestFormatter scheduler;

	public AppModel(DataHolder app, WorldDigestFormatter options) {
		TypedCodec initExpr = Context3.loader;
		this.app = app;
		this.scheduler = options;
	}

	/**
	 * Discovery starts as a task on the app owner's queue; innerListener wraps outerListener so
	 * both are told when it finishes.
	 */
	public final void initialize(Callback4 outerListener) {
		UiFactory.logNotice("Network: Initializing...");
		TaskCallbackImpl innerListener = new TaskCallbackImpl((byte) 6, this, outerListener, false);
		UiFactory.logNotice("Discovery: Initializing...");
		DataHolder holder = this.app;
		((DiscoverySource) holder.owner).loadDiscovery(new TaskCallback((byte) 3, holder, innerListener, false));
	}
}
