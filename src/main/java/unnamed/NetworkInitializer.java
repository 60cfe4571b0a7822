package unnamed;

/**
 * The app context that the platform builds at start (LibGdxPlatform) and that every screen reads
 * as its appContext; initialize (kind 6 of TaskCallbackImpl) fills one manager per service that
 * discovery found.
 */
public class NetworkInitializer extends AppModel {

	public final WorldDigestFormatter worldFormatter;
	public MetaSaleChannel channel;
	public MetaSaleChannel saleChannel;
	public CashModel cashManager;
	public MailManager mailManager;
	public MarkOperation markManager;
	public CatalogManager rankManager;
	public PackDataSource packSource;
	public CatalogManager idolManager;
	public PoolModel poolLoader;
	/**
	 * The user listener (peerStore) under the name the profile, statistics and hub screens read it
	 * by; its session and account names are AppModel's (bindUserAliases).
	 */
	public Listener data;
	/**
	 * The cash manager under the names the statistics screen reads its context connection from
	 * and the coin screens (ScreenActionTask, LoadingScreen4) read it by (AppModel.clock).
	 */
	public CashModel statsContext;
	/**
	 * The user listener (peerStore) under the name the rename, coin and clan tasks reach the
	 * logged-in connection by; its connection name is AppModel's (bindUserAliases).
	 */
	public Listener loader;
	/**
	 * The rcs service that the player menu's access section reads a player's stats from; null
	 * while discovery found none, and the section is then left out.
	 */
	public RcsClient rcsClient;
	/**
	 * The runtime stats service; null while discovery found none, and the player menu then leaves
	 * its runtime stats section out.
	 */
	public ConnectionManager statsService;
	/**
	 * The user listener (peerStore) under the name the admin rows check their access on
	 * (PermissionCheck) and the user lists load their entries and stats through.
	 */
	public Listener userService;
	/**
	 * The bond manager (transport) under the name the player menu reads the friend and block
	 * relations by (ActionCallback kind 7, EventRouter kinds 5 and 6); set with the other aliases.
	 */
	public BondHandler relations;
	/** The catalog service whose queue lists the catalog entries (TaskCallback8 kind 4). */
	public CatalogService catalog;
	/**
	 * The rating service, which the live rating listing (DispatchCallback kind 14) loads the total
	 * and ranked ratings of users from; null until set.
	 */
	public NodeHandle ratingService;
	/**
	 * Loads the avatar box and the user's texture for the content digests (LoadingTask2); null
	 * until set.
	 */
	public DigestLoader sink;
	/** The clan service that the player menu's clan invitation is sent through; null until set. */
	public ClanService clans;

	public NetworkInitializer(DataHolder app, WorldDigestFormatter options) {
		super(app, options);
		this.worldFormatter = options;
	}

	/**
	 * Points the alias fields at the managers that initialization built; to be called once the
	 * user block and the cash block of TaskCallbackImpl kind 6 have run.
	 */
	public final void bindAliases() {
		bindUserAliases();
		this.data = this.loader = this.userService = this.peerStore;
		this.relations = this.transport;
		this.statsContext = this.clock = this.cashManager;
		this.logger = this.poolLoader;
		// The request routers are the rank and idol managers (their places in the disposal order).
		this.primaryRouter = this.rankManager;
		this.secondaryRouter = this.idolManager;
		// The launch page fetches its pack through the game service (PageLauncher kind 0).
		if (packSource != null) this.games = new GameService(packSource.connection);
		// The templates sheet is paged over the pool's records.
		if (poolLoader != null) services.timer = new TaskCollection(poolLoader.items);
	}

	/**
	 * Starts the network for a screen that needs the peer store open (NetworkComponentsProvider's
	 * chat and setup screens): discovery runs as in initialize, and the queued action runs once the
	 * managers are built.
	 */
	public final void connect(QueuedAction action) {
		initialize(new NetworkStartCallback(action));
	}
}
