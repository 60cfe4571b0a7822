package unnamed;

/**
 * User session manager: login, registration and logout, plus cached lookups of profiles, clans and
 * team rosters sent over the eight request channels.
 */
public final class Listener extends CachedLoader implements MultiCallbackHolder {

	public static final TypeKey USER_NAME = new TypeKey("user");

	public final Provider clanChannel;
	public final Provider lobbyChannel;
	public final Provider userChannel;
	public final Provider profileChannel;
	public final Provider teamChannel;
	public final Provider memberChannel;
	/**
	 * The settings channel (memberChannel, the "setting" endpoint, whose replies are SessionContext
	 * records) as another user's settings page loads that user's record by key (ScreenCommand
	 * showProfile; the own record is members).
	 */
	public final Provider loader;
	public final Provider clanRequests;
	public final Provider teamRequests;
	/** The membership request channel (clanRequests), as the player menu queries a user's clans on it. */
	public final Provider memberQuery;
	/** The join request channel (teamRequests), as the peer sync asks for a peer's open requests on it. */
	public final Provider secondaryManager;

	/**
	 * The logged-in user's profile. The payment form prefills from its billing details (details); an
	 * order leaves its details on it and submits it (Listener2 kind 8).
	 */
	public SessionState2 profile;
	/** The session traffic states by node, whose unread counts the comm panel adds to its tab totals. */
	public final SessionStateStore sessionStates = new SessionStateStore();
	public SocialContact clan;
	/** The logged-in user's clan contact (clan), as the profile task shows it beside the profile; set with clan. */
	public SocialContact secondary;
	public SessionContext members;
	public IdentifiedObjectList clanEntries;
	/**
	 * The logged-in profile and clan under the names the profile screen refreshes its range with
	 * (PlayerKickHandler: ProfileHolder.refreshRange(profile, clan, norm)); set with profile and clan.
	 */
	public SessionState2 rangeStart;
	public SocialContact rangeEnd;
	public GameState gameState;
	public ChatChannel executor;
	/** The user record sync table that network initialization opens with the executor. */
	public WallConnection recordSync;
	/**
	 * The same user wall (recordSync), as the clan panel's timer takes the fetch task of the
	 * selected clan from it; the network initialization sets both.
	 */
	public WallConnection fetchTasks;
	/**
	 * The same user wall (recordSync), as the profile panel looks up the thread of a user's or
	 * clan's wall feed in it (ProfilePanelController); the network initialization sets it with
	 * recordSync.
	 */
	public WallConnection table;
	/** The bundle services over the record wall (its record and purchase nodes), as the pack browser reads them. */
	public ServiceKeyGroup bundleServices;
	public LabeledContent lobby;
	/** The session's connection, as the settings page opens the user details request on it (CommPanel). */
	public final Object transport = this.connection;
	/**
	 * The record store that the ban list fetches its whole range from (ActionRunnable2 kind 2,
	 * ConnectionManager.fetch): the blocker sheet (teamChannel).
	 */
	public ConnectionManager requestStore;
	/**
	 * The moderator's session sheet, as the cheat investigation asks how many sessions it holds
	 * (ActionRunnable2 kind 4: the count, CallbackTask2 kind 5, bounds the paging through the sheet,
	 * TaskCollection): the rapport sheet (userChannel), whose records are the sessions' client reports.
	 */
	public ConnectionManager jobQueue;
	/**
	 * The record channel that the gift purchase schedules its member update request on for the
	 * chosen product's key (UiActionTask kind 21, ConnectionManager.schedule; TaskCallback8 kind 4
	 * takes the answered list). Which channel it is, is not shown: nothing sets it yet.
	 */
	public ConnectionManager scheduler;
	/**
	 * The account sheet (clanChannel, "user"/"account", whose records are the accounts), as the
	 * statistics page asks how many accounts have been registered (ActionCallback kind 6: load is
	 * the count request).
	 */
	public final Provider ranking;

	public boolean loggedIn = false;
	public boolean registering = false;
	/** Set by a login of a non-root account while the client settings are disabled. */
	public boolean pendingLogin = false;
	/** Whether the last login went over a secure network connection. */
	public boolean secure = false;
	/**
	 * Whether this user listener serves local games: the game list sorts rows whose local flag
	 * differs from it first (RenderOrderComparator). Nothing sets it yet: plainest (off).
	 */
	public boolean local = false;

	public final boolean isLocal() {
		return local;
	}
	/** The account's request still waiting for its answer (the comm panel's confirmation state); null while none is. */
	public PendingRequest pending;

	/** The logged-in user's name state, as the rename question reads its last change. */
	public final UserNameRecord user = new UserNameRecord();
	public final Object cacheLock = new Object();

	public final ProbingObjectMap teamCache;
	public final ObjectArrayList teamFilter;
	public ExpiringCache clanCache;
	public final ProbingObjectMap recordCache;
	public final ExpiringCache profileCache;

	/** The logins this session made, by account key (LoginCallback.finish). */
	public final ProbingObjectMap rememberedAccounts = new ProbingObjectMap(4);
	public final ObjectArrayList pendingTeams;
	public final ExpiringCache teamMembership;
	/** The team memberships (teamMembership), as the roster lookup reply caches the entries it resolved. */
	public final ExpiringCache cache;
	/** The team memberships (teamMembership), as the player menu drops a user's entry before it asks again. */
	public final ExpiringCache relationCache;

	public long lastTime;
	public long nextRefresh;
	public final Object timeLock;

	public Listener(NamedEntity entity, Provider clanChannel, Provider lobbyChannel, Provider userChannel, 
			Provider profileChannel, Provider teamChannel, Provider memberChannel, Provider clanRequests, Provider teamRequests) {
		super(null, entity);
		this.teamCache = new ProbingObjectMap(4);
		this.timeLock = new Object();
		this.loggedIn = false;

		this.clanChannel = clanChannel;
		this.ranking = clanChannel;
		this.lobbyChannel = lobbyChannel;
		this.userChannel = userChannel;
		this.profileChannel = profileChannel;
		this.teamChannel = teamChannel;
		this.memberChannel = memberChannel;
		this.loader = memberChannel;
		this.clanRequests = clanRequests;
		this.teamRequests = teamRequests;
		this.memberQuery = clanRequests;
		this.secondaryManager = teamRequests;
		this.requestStore = teamChannel;
		this.jobQueue = userChannel;

		// Cache capacity is 512 with the high-capacity config and 64 otherwise, since 8 << 6 = 512
		// and 1 << 6 = 64.
		this.clanCache = new ExpiringCache((GameContext.getInstance().getConfig().isHighCapacity() ? 8 : 1) << 6);
		this.clanCache.listener = new GameEventHandler((byte)6);

		this.teamFilter = new ObjectList(4, 0);
		this.recordCache = new ProbingObjectMap(64);
		this.profileCache = new ExpiringCache(4);
		this.pendingTeams = new ObjectList(4, 0);
		this.teamMembership = new ExpiringCache((GameContext.getInstance().getConfig().isHighCapacity() ? 8 : 1) << 6);
		this.cache = this.teamMembership;
		this.relationCache = this.teamMembership;
		this.lastTime = 0L;
		// Long.MIN_VALUE makes the first unauthenticated getServerTime call issue a refresh at
		// once.
		this.nextRefresh = Long.MIN_VALUE;
	}

	/** Where the session is served from (getLocation), as a server call is addressed (ModeDispatcher2). */
	public final ServerAddress getServerAddress() {
		return this.getLocation();
	}

	/**
	 * While authenticated this reads the lobby handler's counter; otherwise it returns the last
	 * known value and may start a background refresh.
	 */
	public final long getServerTime() {
		if (this.isAuthenticated()) {
			TimeoutTracker handler = this.getLobby().handler;
			handler.getClass();
			// The handler counter is only read on the render thread.
			GdxUtils.checkRenderThread();
			this.lastTime = handler.counter;
		}
		else {
			// only one refresh request is issued until the next refresh time is reset
			boolean needsRefresh;
			synchronized (this.timeLock) {
				if (this.nextRefresh >= GameContext.getInstance().now()) {
					needsRefresh = false;
				}
				else {
					// Long.MAX_VALUE blocks further refresh requests until the status callback
					// sets a real next time.
					this.nextRefresh = Long.MAX_VALUE;
					needsRefresh = true;
				}
			}

			if (needsRefresh) this.executor.sendMessage(new StatusCallback(this, (byte)0));
		}

		return this.lastTime;
	}

	/** The lobby's counter of users online, as the main menu shows it. */
	public final long getOnlineCount() {
		return this.getServerTime();
	}

	/**
	 * A cached clan is used only while it is valid and its entity is not pending; otherwise the
	 * lobby channel is queried.
	 */
	public final void fetchClan(UserInfoLoader callback, MapTexture player) {
		SocialContact clan = (SocialContact)this.profileCache.getValid(player);
		if (clan == null || this.pendingTeams.contains(clan.contactId)) {
			ResultDispatcher dispatcher = new ResultDispatcher(this, player, callback, (byte)5, false);
			this.lobbyChannel.sendQuery(dispatcher, player, true);
		}
		else {
			callback.onResult(clan);
		}
	}

	/**
	 * The clan of a user, as the profile menu asks for the group of the user it shows (Host kind 4
	 * takes the answer as the user's SocialContact): the same lookup as fetchClan.
	 */
	public final void request(Host callback, MapTexture user) {
		this.fetchClan(callback, user);
	}

	/**
	 * Writes opcode 16 with range 0 to Long.MAX_VALUE, the credentials and two false flags; the
	 * order must match the server's read order.
	 */
	public final void sendPeerRequest(ProgressCallback callback, String username, String password) {
		Provider channel = this.userChannel;

		try {
			StreamWrapper request = channel.createStreamRequest();
			request.writeOpcode((byte)16);
			request.writeLong(0L);
			request.writeLong(Long.MAX_VALUE);
			request.writeString(username);
			request.writeString(password);
			UserType type = UserType.PEER;
			request.writeBoolean(false);
			request.writeBoolean(false);
			// Any exception while building the request goes to the callback rather than
			// propagating.
			request.closeWith(new CallbackAdapter(channel, callback, (byte)21));
		}
		catch (Exception e) {
			callback.logError(e);
		}
	}

	public final void sendRecord(ProgressCallback callback, Period period) {
		Provider channel = this.profileChannel;

		try {
			StreamWrapper request = channel.createStreamRequest();
			request.writeOpcode((byte)20);
			Period.FACTORY.writeObject(request, period);
			request.closeWith(new ResponseHandler(callback, (byte)10));
		}
		catch (Exception e) {
			callback.logError(e);
		}
	}

	/** The user's membership in a team, as the peer sync and the team filters ask it. */
	public final TeamRoster findTeam(MapTexture team) {
		return this.findEntry(team);
	}

	/** Whether the user belongs to the crew group a marker names, as the comm panel asks it. */
	public final boolean hasNode(MapTexture q) {
		return this.hasFlag(q);
	}

	/** Whether the user holds the right a marker names, as the game list asks it. */
	public final boolean has(MapTexture q) {
		return this.hasFlag(q);
	}

	/** The record for a period, as the statistics page asks one per period. */
	public final void requestStats(ProgressCallback callback, Period period) {
		this.sendRecord(callback, period);
	}

	/**
	 * The requests to join a team that a user has open, as the player menu asks them before it
	 * offers to join a clan: a member update on the team request channel for that user.
	 */
	public final void requestMembership(ErrorCallback callback, MapTexture user) {
		this.teamRequests.sendMemberUpdate(callback, Long.MAX_VALUE, user, false);
	}

	/** The user's clan membership, or null without a clan. */
	public final TeamRoster getMembership() {
		return this.findClanEntry();
	}

	public final boolean hasClan() {
		return this.findClanEntry() != null;
	}

	/**
	 * Whether the user holds the role: a member of the crew group that stands for it, as the chat
	 * composer asks before it offers to send in that role.
	 */
	public final boolean hasRole(Role role) {
		return this.hasNode(role.node);
	}

	/** Whether a login went through and no logout followed since. */
	public final boolean isLoggedIn() {
		return this.loggedIn;
	}

	/** The same state, as the login and online count checks ask it. */
	public final boolean isAuthenticated() {
		return this.loggedIn;
	}

	/** The same state, as the admin and template checks ask whether the session is active. */
	public final boolean isActive() {
		return this.loggedIn;
	}

	/** The same state, as the campaign panel and the settings transition wait for the session. */
	public final boolean isLoaded() {
		return this.loggedIn;
	}

	/** The same state, as the network screens ask whether the session is open before they run. */
	public final boolean isOpen() {
		return this.loggedIn;
	}

	/** The id of the user that the connection is logged in as. */
	/** The logged-in user, as the game list joins the user's own games. */
	public final MapTexture currentUser() {
		return this.getCurrentUser();
	}

	/** The logged-in user whose friends the friends load (SetupTask, ClientState.dataModel) reads. */
	public final MapTexture owner() {
		return this.getCurrentUser();
	}

	/** The profiles of the users (a Wrapped[], read as Pair[] by DataLoadCallback kind 1), as the friends load asks for them. */
	public final void load(Callback2 callback, MapTexture[] users) {
		this.composeProfiles(callback, users, (byte) 14);
	}

	/** Refreshes the user's data for a loading screen, as the login continuation asks it. */
	public final void attach(ScaledCallback callback, boolean forceRefresh) {
		this.refreshAll(callback, forceRefresh);
	}

	/** The logged-in user's id, as the auto-save offer hands it on. */
	public final MapTexture getValue() {
		return this.getCurrentUser();
	}

	/** Whether the user is staff (crew), as the pack browser asks before it lists purchases. */
	public final boolean hasStaffAccess() {
		return AccessRules.isAdmin(this, false);
	}

	public final MapTexture getCurrentUser() {
		return this.getRecord();
	}

	/** The user, as the auto-setup planner takes it for its origin (AutoSetupCallback). */
	public final MapTexture getHost() {
		return this.getCurrentUser();
	}

	/** The user's clan membership (findClanEntry), whose clan the auto-setup planner takes for its destination. */
	public final TeamRoster getOwnerMap() {
		return this.findClanEntry();
	}

	/** The same id, as the link, invite and avatar requests name the current user. */
	public final MapTexture current() {
		return this.getCurrentUser();
	}

	/** The same id, as the payment form compares the logged-in user with the sale channel's account. */
	public final MapTexture currentKey() {
		return this.getCurrentUser();
	}

	/** The same id, as the avatar loader asks for the user's own picture. */
	public final MapTexture currentTexture() {
		return this.getCurrentUser();
	}

	/** The same id, as the diplomacy and tournament notices name the local user. */
	public final MapTexture getLocalUser() {
		return this.getCurrentUser();
	}

	/** The same id, as the live games poll asks for the games of the logged-in user. */
	public final MapTexture currentMap() {
		return this.getCurrentUser();
	}

	/** The same id, as the login queries send it. */
	public final MapTexture getUserId() {
		return this.getRecord();
	}

	/** The same id, as the hub, report and command screens name the logged-in user. */
	public final MapTexture getId() {
		return this.getUserId();
	}

	/** The same id, as the user list compares it with a removed user. */
	public final MapTexture userId() {
		return this.getUserId();
	}

	/** The same id, as the chat rows tell the user's own messages by their author. */
	public final MapTexture selfKey() {
		return this.getUserId();
	}

	public final MapTexture getCurrentPlayer() {
		return this.getCurrentUser();
	}

	public final MapTexture getOwnerKey() {
		return this.getUserId();
	}

	/**
	 * The logon cookie that the last login or refresh left in the user holder, or null while
	 * nobody is logged in; the navigation controller sends it back to refresh the logon.
	 */
	public final SyncTime getCookie() {
		RenderSessionBase connection = this.getConnection();
		return connection instanceof NamedEntity ? ((NamedEntity) connection).owner.getSessionHolder() : null;
	}

	/** The user's own mailbox node (mail index 0), as the mail list opens it. */
	public final MapTexture getPrimary() {
		return this.getUserId();
	}

	/** The clan's mailbox node (mail index 1), as the mail list opens it. */
	public final MapTexture getSecondary() {
		return this.getClanId();
	}

	/** Whether the user has a clan, as the relation menu asks before it loads the clan's side too. */
	public final boolean hasSecondaryId() {
		return this.hasClan();
	}

	/** The id of the user's clan, as the relation menu loads the clan's side. */
	public final MapTexture getSecondaryId() {
		return this.getClanId();
	}

	/** Whether the user counts as a clan member, as the game list asks before its clan warning. */
	public final boolean isMember() {
		return this.isGangMember();
	}

	/** The logged-in user's name (the one logged in with); null until the profile has loaded. */
	public final String getDisplayName() {
		return this.profile != null ? this.profile.name : null;
	}

	/**
	 * True when the user has a clan entry or the profile carries the GANG flag; a null profile
	 * counts as no flag.
	 */
	public final boolean isGangMember() {
		if(!this.hasClan() && (this.profile==null || !this.profile.settings.has(AccountFlag.GANG))) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Whether the user belongs to the crew group that the marker id names, as the access rules ask it: a
	 * membership among the mandates that the login loaded (hasMember).
	 */
	public final boolean hasFlag(MapTexture q) {
		return this.hasMember(q);
	}

	public final boolean accepts(MapTexture q) {
		return this.isInGroup(q);
	}

	/**
	 * Whether the user is among the connected users whose changes the chat sync pushes (the
	 * lobby's window), as the clan lookup reply (ResultDispatcher kind 5) caches only those.
	 */
	public final boolean isTracked(MapTexture q) {
		return this.isInGroup(q);
	}

	public final boolean hasMember(MapTexture q) {
		return this.findEntry(q) != null;
	}

	/**
	 * A null id is never in the group; the lookup itself runs on the render thread.
	 */
	public final boolean isInGroup(MapTexture q) {
		if (q != null) {
			TimeoutTracker handler = this.getLobby().handler;
			handler.getClass();
			GdxUtils.checkRenderThread();
			return handler.bufferWindow.contains(q);
		}
		else {
			return false;
		}
	}

	/**
	 * Writes the list name, then the entry count, then each entry; the count must equal the number
	 * of entries written.
	 */
	public final void sendPlayerList(Callback4 callback, String username, RouteGroup list) {
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)40);
			request.writeString(username);
			request.writeBoolean(true);
			request.writeCount(1);
			request.writeString(list.name);
			request.writeInt((int)list.entries.size);

			for (int index = 0; index < (int)list.entries.size; ++index) {
				ContactInfo.SERIALIZER.writeObject(request, (ContactInfo)list.entries.get((long)index));
			}

			request.endRecord();
			request.closeWith(new TaskHandler((ResultCallback12)callback, (byte)0));
		}
		catch (Exception e) {
			callback.onError(e);
		}
	}

	public final void sendInvite(Callback4 callback, MapTexture entityId, MapTexture teamId, MemberRole2 role, String message) {
		NamedEntity entity = (NamedEntity)this.connection;
		// The task step receives the invite arguments so that the callback sees them when the
		// reply arrives.
		LoadScreen handler = new TaskStep(this, teamId, role, entityId, message, (LoadScreen)callback, (byte)1);

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)64);
			ObjectSerializer codec = MapTexture.CODEC;
			codec.writeObject(request, entityId);
			codec.writeObject(request, teamId);
			MemberRole2.CODEC.writeObject(request, role);
			request.writeString(message);
			request.closeWith(new TaskHandler(handler, (byte)5));
		}
		catch (Exception e) {
			handler.onError(e);
		}
	}

	/**
	 * The record (SessionState2) of the clan that the user invites someone to, as the player menu's
	 * invite asks it before it sends the invitation (EventRouter kind 8, ActionCallback default
	 * builds the invitation text from the clan's key and name): the cached record lookup.
	 */
	public final void sendInvite(ErrorCallback callback, MapTexture clan) {
		this.getCachedRecord(callback, clan);
	}

	/** The clan an invitation is sent for: the user's own clan (getClanId). */
	public final MapTexture getInviteParams() {
		return this.getClanId();
	}

	public final MapTexture getClanId() {
		TeamRoster entry = this.findClanEntry();
		return entry != null ? entry.getFirstTeam() : null;
	}

	/** The id of the user's clan, or null without one; the same as getClanId. */
	public final MapTexture getClan() {
		return this.getClanId();
	}

	@Override
	public final Listener self() {
		return this;
	}

	/**
	 * Returns the first roster whose first team is of kind CLAN, or null when there are no entries
	 * or no match.
	 */
	public final TeamRoster findClanEntry() {
		if(this.clanEntries == null) {
			return null;
		}
		else{
			for (int index = 0; (long)index < this.clanEntries.items.size; ++index) {
				if (((TeamRoster)this.clanEntries.get((long)index)).getFirstTeam().getKind() == UserType.CLAN) {
					return (TeamRoster)this.clanEntries.get((long)index);
				}
			}

			return null;
		}
	}

	/**
	 * Matches on the first team of each roster only.
	 */
	public final TeamRoster findEntry(MapTexture q) {
		if(this.clanEntries == null) {
			return null;
		}
		else{
			for (int index = 0; (long)index < this.clanEntries.items.size; ++index) {
				if (((TeamRoster)this.clanEntries.get((long)index)).getFirstTeam().equals(q)) {
					return (TeamRoster)this.clanEntries.get((long)index);
				}
			}

			return null;
		}
	}

	/**
	 * The lobby view is created lazily once and reused; the executor must be set before the first
	 * call.
	 */
	public final LabeledContent getLobby() {
		LabeledContent result = this.lobby;
		if (result == null) {
			ChatChannel dispatcher = this.executor;
			dispatcher.getClass();
			result = this.lobby = new LabeledContent(dispatcher, null, "Lobby[i18n]: Lobby", true, true);
		}

		return result;
	}

	/**
	 * All four queries are sent before the login callback is attached, which then receives all
	 * four result holders.
	 */
	public final void refreshAll(ScaledCallback callback, boolean forceRefresh) {
		DefaultSettings2 refresh1 = new DefaultSettings2();
		DefaultSettings2 refresh2 = new DefaultSettings2();
		DefaultSettings2 refresh3 = new DefaultSettings2();
		DefaultSettings2 refresh4 = new DefaultSettings2();
		// the four queries report to one loader, which runs the login callback when all are done
		AsyncLoader2 handler = AsyncLoader2.create();
		ProgressCallback listener = handler.wrap(refresh1);
		this.clanChannel.sendQuery(listener, this.getUserId(), true);
		Provider channel;
		(channel = this.lobbyChannel).releaseWaiter(1000L * 90L);
		channel.sendQuery(handler.wrap(refresh2), this.getUserId(), true);
		this.memberChannel.sendQuery(handler.wrap(refresh3), this.getUserId(), true);
		this.clanRequests.sendMemberUpdate(handler.wrap(refresh4), Long.MAX_VALUE, this.getUserId(), true);
		handler.attachCallback(new LoginCallback(this, callback, refresh1, refresh2, refresh3, refresh4, forceRefresh));
	}

	/**
	 * With forceRefresh on a live, unexpired session for the same platform, no request is sent and
	 * the session counts as logged in.
	 */
	public final void register(LoadScreen callback, StorePlatform store, String username, String password, String email, boolean forceRefresh, boolean syncConfig) {
		if (!forceRefresh || this.isExpired() || !this.isAuthenticated() || store != this.getPlatform()) {
			NamedEntity entity = (NamedEntity)this.connection;
			TaggedCallback handler = new TaggedCallback((byte)1, this, callback, forceRefresh);
			// When the lab property is set, registration always fails without sending anything.
			if (System.getProperty("com.elvovex.lib.prop.lab") != null) {
				handler.onError(new LocalizedException2("Registration: disabled for LAB-tests.", (Object[]) null));
				return;
			}
			else {
				try {
					StreamWrapper request = entity.openFlushWriter();
					request.writeOpcode((byte)44);
					ObjectSerializer codec = AppInfoBuilder.FACTORY;
					codec.writeObject(request, AppInfoBuilder.createDefault());
					request.writeString(username);
					ObjectSerializer storeCodec = StorePlatform.CODEC;
					storeCodec.writeObject(request, store);
					request.writeString(password);
					request.writeString(email);
					// The send timestamp lets the response handler estimate server time from the
					// round trip.
					long sentTimestamp = GameContext.getInstance().getTimeMicros();
					ResultCallback4 delegate = new ServerTimeCallback(entity, store, sentTimestamp, syncConfig, handler);
					request.closeWith(delegate);
				}
				catch (Exception e) {
					handler.onError(e);
				}
			}
		}
		else {
			this.loggedIn = true;
			callback.onLoad();
		}
	}

	/**
	 * A Google sign-in (the id token that GoogleSignInProvider received), as the boot's auto-login
	 * and the login dialog send it: handed on to the platform request above (opcode 44, store
	 * GOOGLE), with the shortened display name as user name and the id token as password. The
	 * subject id is part of the token and is not sent on its own. Plainest: no token login of
	 * its own is shown.
	 */
	public final void login(LoadScreen callback, String email, String subjectId, String idToken, String displayName, boolean forceRefresh, boolean syncConfig) {
		this.register(callback, StorePlatform.GOOGLE, displayName, idToken, email, forceRefresh, syncConfig);
	}

	/** The same Google sign-in, under the name the login dialog's Google button calls it by. */
	public final void register(LoadScreen callback, String email, String subjectId, String idToken, String displayName, boolean forceRefresh, boolean syncConfig) {
		this.login(callback, email, subjectId, idToken, displayName, forceRefresh, syncConfig);
	}

	public final void login(LoadScreen callbackAdapter, String username, String password, boolean forceRefresh, boolean syncConfig) {
		// An existing session is reused only when forceRefresh is set, it is unexpired and
		// authenticated, and the profile name equals the username.
		if (forceRefresh && !this.isExpired() && this.isAuthenticated() && this.profile != null && username.equals(this.profile.name)) {
			this.loggedIn = true;
			callbackAdapter.onLoad();
		}
		else {
			PlatformBase context = GameContext.getInstance();
			String host = context.settings.host;
			RenderSessionBase connection = this.getConnection();
			// local and test servers get an added delay
			if (host != null && host.startsWith("localhost") || System.getProperty("com.elvovex.lib.prop.tst") != null) {
				((NamedEntity)connection).setDelay(500L);
			}

			NamedEntity entity = (NamedEntity)connection;
			TaggedCallback wrappedCallback = new TaggedCallback((byte)0, this, callbackAdapter, forceRefresh);

			try {
				StreamWrapper request = entity.openFlushWriter();
				request.writeOpcode((byte)43);
				ObjectSerializer codec = AppInfoBuilder.FACTORY;
				codec.writeObject(request, AppInfoBuilder.createDefault());
				request.writeString(username);
				request.writeString(password);
				long timestampBefore = GameContext.getInstance().getTimeMicros();
				ResultCallback4 handler = new TimeSyncResponseHandler(entity, timestampBefore, syncConfig, wrappedCallback);
				request.closeWith(handler);
			}
			catch (Exception e) {
				wrappedCallback.onError(e);
			}
		}
	}

	/**
	 * Only group-kind ids are accepted; each id maps to one cached task, created on first use.
	 */
	/** The sync task of a clan, as the comm panel counts the clan's open requests. */
	public final PeerSyncTask clanSchedulerFor(MapTexture clan) {
		return this.getTeam(clan);
	}

	/** The sync task of a group, as the faction labels ask when it was last synced. */
	public final PeerSyncTask syncTaskFor(MapTexture group) {
		return this.getTeam(group);
	}

	/** Whether any peer sync task (teamCache) stands, as the login component asks before it closes its overlay. */
	public final boolean hasPeers() {
		return this.teamCache.size > 0;
	}

	/** Drops the peer sync tasks (teamCache), as the login component does when it closes its overlay. */
	public final void clearPeers() {
		this.teamCache.clear();
	}

	/**
	 * The member list of a group (its sync task: members in buffer, join requests in cache), as the
	 * account page's member and pending rows read it for the page's key (ViewBinder).
	 */
	public final PeerSyncTask getMemberList(TrackKey group) {
		MapTexture id = new MapTexture(group.value);
		if (id.getKind().isGroup()) return this.getTeam(id);
		// A user's page (the player menu's standings of a user) asks the same sheets for members of
		// the user, of which there are none.
		PeerSyncTask list = (PeerSyncTask) this.teamCache.get(id);
		if (list == null) this.teamCache.put(id, list = new PeerSyncTask(this, id));
		return list;
	}

	/** The user's own membership in a group, as the member rows ask whether the viewer is an admin. */
	public final TeamRoster findMember(TrackKey group) {
		return this.findTeam(new MapTexture(group.value));
	}

	public final PeerSyncTask getTeam(MapTexture id) {
		if (id.getKind().isGroup()) {
			ProbingObjectMap cache = this.teamCache;
			PeerSyncTask cached = (PeerSyncTask)cache.get(id);
			if (cached == null) {
				cached = new PeerSyncTask(this, id);
				cache.put(id, cached);
			}

			return cached;
		}
		else {
			// This throws, so the return below is never reached.
			ThrowHelper.throwWithMessage(id, "Team not of type team: ");
			return null;
		}
	}

	@Override
	public final RenderSessionBase getConnection() {
		return (NamedEntity)this.connection;
	}

	@Override
	public final String getName() {
		return "user";
	}

	public final void sendTransfer(Callback4 callback, MapTexture accountId, MapTexture recipientId) {
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)62);
			ObjectSerializer codec = MapTexture.CODEC;
			codec.writeObject(request, accountId);
			codec.writeObject(request, recipientId);
			// A null string is sent in the third field.
			request.writeString(null);
			request.closeWith(new CallbackAdapter2((LoadScreen)callback, (byte)4));
		}
		catch (Exception e) {
			callback.onError(e);
		}
	}

	/**
	 * Redeems a promo code for the logged-in user (the profile's promo dialog, PromptListener): opcode
	 * 14 with the code; the answer is a success flag or the server's error.
	 */
	public final void redeemPromoCode(LoadScreen callback, String code) {
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)14);
			request.writeString(code);
			request.closeWith(new CallbackAdapter2(callback, (byte)4));
		}
		catch (Exception e) {
			callback.onError(e);
		}
	}

	public final void requestProfile(Callback4 callback, SessionState2 profile) {
		NamedEntity entity = (NamedEntity)this.connection;
		LoadScreen handler = new TaskRunner2(this, profile, (LoadScreen)callback, (byte)13);

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)10);
			SessionState2.FACTORY.writeObject(request, profile);
			request.closeWith(new TaskHandler(handler, (byte)12));
		}
		catch (Exception e) {
			handler.onError(e);
		}
	}

	/** Sends the edited profile of a user to the server (opcode 10), as requestProfile does. */
	public final void updateUser(Callback4 callback, SessionState2 user) {
		this.requestProfile(callback, user);
	}

	/** Sends a user's edited profile (the admin's user editor), as requestProfile does. */
	public final void update(Callback4 callback, SessionState2 user) {
		this.requestProfile(callback, user);
	}

	/**
	 * Sends the user's own edited profile, as the rename does (TaggedCallback3.changeName copies the
	 * profile, sets the new name and submits the copy): the same request as requestProfile.
	 */
	public final void submit(Callback4 callback, SessionState2 user) {
		this.requestProfile(callback, user);
	}

	/**
	 * The logged-in user as a player slot (slot 0 of the player setup): the profile's name,
	 * birth date and gender; null while no profile is loaded.
	 */
	public final NodeIndex localPlayer() {
		SessionState2 profile = this.profile;
		if (profile == null) {
			return null;
		}
		NodeIndex player = new NodeIndex();
		player.name = profile.name;
		player.userId = profile.quaternaryRef;
		player.rank = profile.gender;
		player.status = null;
		return player;
	}

	public final void sendClanUpdate(Callback4 callback, SocialContact tag, ShapeList name) {
		NamedEntity entity = (NamedEntity)this.connection;
		LoadScreen handler = new TaskRunner2(this, tag, (LoadScreen)callback, (byte)14);

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)13);
			SocialContact.SERIALIZER.writeObject(request, tag);
			ShapeList.FACTORY.writeObject(request, name);
			request.closeWith(new TaskHandler(handler, (byte)13));
		}
		catch (Exception e) {
			handler.onError(e);
		}
	}

	/**
	 * Sends an edited settings record (requestMembers), as the account settings dialog saves the
	 * record its form built; the kept record takes the stored answer.
	 */
	public final void reload(Callback4 callback, SessionContext settings) {
		this.requestMembers(callback, settings);
	}

	public final void requestMembers(Callback4 callback, SessionContext request) {
		NamedEntity entity = (NamedEntity)this.connection;
		TaskCallback4 handler = new TaskCallback4(this, request, (LoadScreen)callback, (byte)8, false);

		try {
			StreamWrapper request2 = entity.openFlushWriter();
			request2.writeOpcode((byte)12);
			SessionContext.ENCODER.writeObject(request2, request);
			request2.closeWith(new TaskHandler(handler, (byte)14));
		}
		catch (Exception e) {
			handler.onFailure(e);
		}
	}

	/**
	 * A null photo is encoded as a single false flag; otherwise true, a count of 1, the id and an
	 * end marker.
	 */
	public final void sendAvatar(Callback4 callback, ComparableKey7 photo) {
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)83);
			if (photo != null) {
				request.writeBoolean(true);
				request.writeCount(1);
				TimeUuid avatarId = (TimeUuid)photo.value;
				ObjectSerializer codec = TimeUuid.CODEC;
				codec.writeObject(request, avatarId);
				request.endRecord();
			}
			else {
				request.writeBoolean(false);
			}

			request.closeWith(new TaskHandler((GameListLoader)callback, (byte)10));
		}
		catch (Exception e) {
			callback.onError(e);
		}
	}

	public final void sendRelation(Callback4 callback, MapTexture entityId, MapTexture id) {
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)63);
			ObjectSerializer codec = MapTexture.CODEC;
			codec.writeObject(request, entityId);
			codec.writeObject(request, id);
			request.closeWith(new CallbackAdapter2((LoadScreen)callback, (byte)5));
		}
		catch (Exception e) {
			callback.onError(e);
		}
	}

	/** Drops the login, as a failed or refused login and a failed refresh leave the session. */
	public final void reset() {
		this.logout();
	}

	/**
	 * Local state is cleared before the logout request, so it is cleared even when sending fails.
	 */
	public final void logout() {
		this.clanCache.clearAll();
		this.profileCache.clearAll();
		this.teamMembership.clearAll();
		this.teamCache.clear();
		this.profile = null;
		this.clan = null;
		this.rangeStart = null;
		this.rangeEnd = null;
		this.secondary = null;
		this.members = null;
		this.clanEntries = null;
		this.loggedIn = false;
		NamedEntity entity = (NamedEntity)this.connection;

		try {
			StreamWrapper request = entity.openFlushWriter();
			request.writeOpcode((byte)48);
			request.closeWith(new GameEventHandler((byte)7));
		}
		catch (Exception e) {
			AppHelpers.logException("Error during logout.", e);
		}

		// The connection owner's pair is cleared after the request has been sent.
		TaggedHolder challenge = entity.owner;
		challenge.first = null;
		challenge.second = null;
	}

	/**
	 * Without a profile the error goes to the default callback, since no caller callback is passed
	 * in.
	 */
	public final void refreshClan() {
		SessionState2 current = this.profile;
		if (current != null) {
			StatusCallback listener = new StatusCallback(this, (byte)1);
			MapTexture key = current.key;
			this.clanChannel.sendQuery(listener, key, false);
		}
		else {
			Exception cause = new LocalizedException2("Not logged in.", (Object[]) null);
			Callback4.DEFAULT.onError(cause);
		}

	}

	public final void loadTeams(ErrorCallback callback, LoBuffer ids) {
		this.loadEntries(new CallbackTask2(this, callback, (byte)12), ids);
	}

	/**
	 * The team memberships of the users (loadEntries: a TeamRoster, or null, per user in the order
	 * of the keys), which the user lists show on each row's avatar besides the profile (CallbackTask
	 * kinds 7 and 10, TaggedErrorCallback kinds 7, 8 and 11 read the answer as TeamRoster entries).
	 * The member and friend lists hand play keys, which name the same users as their ids.
	 */
	public final void requestAvatars(ErrorCallback callback, LoBuffer keys) {
		LoBuffer ids = new LoBuffer(keys.items.size);
		for (long i = 0; i < keys.items.size; ++i) {
			ComparableValueBox key = keys.get(i);
			ids.add(key instanceof MapTexture ? key : new MapTexture(key.value));
		}
		this.loadEntries(callback, ids);
	}

	/**
	 * Result slots keep input order; ids that are not groups and have no valid membership entry
	 * are fetched, and their slots hold whatever getValid returns until the handler fills them.
	 */
	public final void loadEntries(ErrorCallback callback, LoBuffer ids) {
		IdentifiedObjectList result = new IdentifiedObjectList(ids.items.size);

		LoBuffer missingIds = null;
		for (long i = 0; i < ids.items.size; ++i) {
			MapTexture id = (MapTexture)ids.get(i);
			if (!id.getKind().isGroup() && !this.teamMembership.containsValid(id)) {
				if (missingIds == null) missingIds = new LoBuffer(ids.items.size);
				missingIds.add(id);
			}
			TeamRoster entry = (TeamRoster)this.teamMembership.getValid(id);
			result.add(entry);
		}

		if (missingIds == null) {
			callback.onResult(result);
		}
		else {
			Provider channel = this.clanRequests;
			ErrorCallback handler = new MultiCallback(this, ids, result, callback, (byte)4);
			
			// Both branches hand the work to the same handler, which merges fetched entries into
			// the result.
			if (missingIds.items.size > 0L) {
				try {
					StreamWrapper request = channel.createStreamRequest();
					request.writeOpcode((byte)10);
					request.writeLong(missingIds.items.size);

					for (int i = 0; (long)i < missingIds.items.size; ++i) {
						ComparableValueBox id = (MapTexture)missingIds.get((long)i);
						if (id != null) {
							request.writeBoolean(true);
							request.writeCount(1);
							TimeUuid value = (TimeUuid)id.value;
							ObjectSerializer codecx = TimeUuid.CODEC;
							codecx.writeObject(request, value);
							request.endRecord();
						}
						else {
							request.writeBoolean(false);
						}
					}

					// Trailing false flag after the id list; the order is part of the wire layout.
					request.writeBoolean(false);
					request.closeWith(new CallbackAdapter(channel, handler, (byte)4));
				}
				catch (Exception exception) {
					handler.logError(exception);
				}
			}
			else {
				handler.onResult(new IdentifiedObjectList(0L));
			}
		}
	}

	public final void requestClanDetails(UserInfoLoader callback, MapTexture clanId) {
		UserInfoLoader handler = callback;

		try {
			UserType clan = UserType.CLAN;
			Provider channel = this.teamRequests;
			StreamWrapper request = channel.createStreamRequest();
			request.writeOpcode((byte)1);
			request.writeLong(0L);
			// Asks for clan records in the range 0 to 100.
			request.writeLong(100L);
			if (clanId != null) {
				request.writeBoolean(true);
				request.writeCount(1);
				TimeUuid idValue = (TimeUuid)clanId.value;
				ObjectSerializer codec = TimeUuid.CODEC;
				codec.writeObject(request, idValue);
				request.endRecord();
			}
			else {
				request.writeBoolean(false);
			}

			UserType.CODEC.writeObject(request, clan);
			request.writeBoolean(false);
			request.closeWith(new CallbackAdapter(channel, handler, (byte)6));
		}
		catch (Exception exception) {
			handler.fail(exception);
		}
	}

	/** Hands the user's record to the callback, as a name label fills itself with the user's row. */
	public final void addListener(UserInfoLoader callback, MapTexture user) {
		this.getCachedRecord(callback, user);
	}

	/**
	 * Concurrent requests for the same user share one query: the first caller creates the waiter
	 * list and sends it, later callers only join the list.
	 */
	public final void getCachedRecord(ErrorCallback callback, MapTexture userId) {
		ExpiringCache cache = this.clanCache;
		if (cache != null) {
			SessionState2 cached = (SessionState2)cache.getValid(userId);
			// Cached records whose key is in teamFilter are fetched again instead of returned.
			if (cached != null && !this.teamFilter.contains(cached.key)) {
				callback.onResult(cached);
			}
			else {
				// waiting callbacks are collected so that only the first caller sends the query
				ErrorCallback listener = callback;
				boolean shouldRequest = false;
				synchronized (this.cacheLock) {
					Object waiters = (ObjectArrayList)this.recordCache.get(userId);
					if (waiters == null) {
						waiters = new ObjectList(4, 0);
						this.recordCache.put(userId, waiters);
						shouldRequest = true;
					}

					((ObjectArrayList)waiters).add(listener);
				}

				if (shouldRequest) {
					SwitchCallback handler = new SwitchCallback(this, userId, (byte)24);
					this.clanChannel.sendQuery(handler, userId, true);
				}

			}
		}
		else {
			// A null clanCache means the manager is disposed, so the call fails at once.
			callback.logError(new RatingException("UserManager: cache already disposed.", (Object[]) null));
		}
	}
	
	/**
	 * The same account records (SessionState2, the only records the account channel reads), as the
	 * game start loads its players beside their records (ResultDispatcher kind 0, CallbackTask kind 2
	 * puts them by key) and the live listing loads the players of the casual list (DispatchCallback
	 * kind 14, CallbackTask kind 11).
	 */
	public final void loadStats(ErrorCallback callback, LoBuffer ids) {
		this.loadRecords(callback, ids);
	}

	/** The user records of the ids, in a list the callback looks them up in by key. */
	public final void load(ErrorCallback callback, LoBuffer ids) {
		this.loadRecords(callback, ids);
	}

	/** The same records, as the submissions list asks for the records of its submitters. */
	public final void submit(ErrorCallback callback, LoBuffer ids) {
		this.loadRecords(callback, ids);
	}

	/**
	 * The same records, as a team lookup resolves the members of the teams it loaded
	 * (CallbackTask2 kind 12): the callback finds each member's record by key in the list.
	 */
	public final void lookup(ErrorCallback callback, LoBuffer ids) {
		this.loadRecords(callback, ids);
	}

	/**
	 * The same records, loaded into the cache ahead of use (the pack browser prefetches the owners
	 * of the listed bundles): the list is dropped, and the callback is finished on success or
	 * failed with the error, as a join's starter callback is (JoinCallback kind 8).
	 */
	public final void prefetch(Callback4 callback, LoBuffer ids) {
		this.loadRecords(new JoinCallback(null, null, null, callback, (byte) 8, false), ids);
	}

	/**
	 * Cache hits go straight into the result; each missing id is requested once in a single batch,
	 * and the handler completes the result.
	 */
	public final void loadRecords(ErrorCallback callback, LoBuffer ids) {
		ExpiringCache cache = this.clanCache;
		if (cache != null) {
			IdentifiedObjectList result = new IdentifiedObjectList(ids.items.size);

			LoBuffer missingIds = null;
			for (int i = 0; i < (int)ids.items.size; ++i) {
				MapTexture id = (MapTexture)ids.get((long)i);
				SessionState2 entry = (SessionState2)this.clanCache.getValid(id);
				if (entry != null && !this.teamFilter.contains(entry.key)) {
					result.add(entry);
				}
				else {
					if (missingIds == null) missingIds = new LoBuffer(ids.items.size);
					// Repeated ids in the input are only requested once.
					if (!missingIds.items.contains(id)) {
						missingIds.add(id);
					}
				}
			}

			if (missingIds != null) {
				ResultDispatcher handler = new ResultDispatcher(this, result, callback, (byte)4, false);
				this.clanChannel.sendBatch(handler, missingIds, false);
			}
			else {
				callback.onResult(result);
			}
		}
		else {
			callback.logError(new RatingException("UserManager: cache already disposed.", (Object[]) null));
		}
	}

	/**
	 * The profiles of users: each user's record (loadRecords) with the user's access norm, as a
	 * Wrapped pair (record first, norm second), in the order of the ids; users whose record did not
	 * load are left out. The norms come from the norm store, and those not looked up yet from one
	 * opcode 253 request (RenderSessionBase.writeResponse), as the player search puts its results
	 * together (ActionCallback kind 3, TaggedErrorCallback kind 12). The export of team members
	 * (TaskCallback8 kind 8) asks for them by user id.
	 */
	public final void onRequest(Callback2 callback, LoBuffer ids) {
		MapTexture[] users = new MapTexture[ids.items.size];
		for (int i = 0; i < users.length; i++) {
			users[i] = (MapTexture) ids.get((long) i);
		}
		this.composeProfiles(callback, users, (byte) 14);
	}

	/** The same profiles (a Wrapped[], which the rows read as Pair[]), as the member, friend and pending lists ask for them by play key. */
	public final void requestProfiles(Callback2 callback, PlayKey[] keys) {
		MapTexture[] users = new MapTexture[keys.length];
		for (int i = 0; i < keys.length; i++) {
			users[i] = new MapTexture(keys[i].value);
		}
		this.composeProfiles(callback, users, (byte) 14);
	}

	/** The profile of one user (a Wrapped, or null when the record did not load), as a member row asks for it by its key. */
	public final void requestProfile(Callback2 callback, ComparableValueBox key) {
		this.composeProfiles(callback, new MapTexture[] { new MapTexture(key.value) }, (byte) 15);
	}

	/**
	 * The profile of the user (or group) the profile menu shows (CallbackDispatcher kind 24 takes
	 * the pair and then asks for the group's contact through request(Host, MapTexture)).
	 */
	public final void request(Callback2 callback, MapTexture user) {
		this.composeProfiles(callback, new MapTexture[] { user }, (byte) 15);
	}

	/**
	 * The name of a user: the user's profile (a Wrapped, or null when the record did not load),
	 * whose record holds the name, as a chat row asks for the author of a message (AuthorNameTask).
	 */
	public final void requestName(Callback2 callback, MapTexture user) {
		this.request(callback, user);
	}

	/**
	 * Loads the records and the norms of the users side by side; TaggedErrorCallback kind 14 hands
	 * on the profiles, kind 15 the first one.
	 */
	public final void composeProfiles(Callback2 callback, MapTexture[] users, byte kind) {
		ValueHolder4 records = new ValueHolder4();
		ValueHolder4 norms = new ValueHolder4();
		AsyncLoader2 collector = AsyncLoader2.create();
		this.loadRecords(collector.receiver(records), new LoBuffer(users));
		ProgressCallback receiver = collector.receiver(norms);
		Norm[] slots = new Norm[users.length];
		LoBuffer missing = null;
		// Cached norms fill their slots now; each other user is asked for once.
		for (int i = 0; i < users.length; i++) {
			Norm slot = (Norm) this.store.get(users[i]);
			if (slot != null) {
				slots[i] = slot;
			}
			else {
				if (missing == null) missing = new LoBuffer(users.length);
				if (!missing.items.contains(users[i])) {
					missing.add(users[i]);
				}
			}
		}

		if (missing != null) {
			this.getConnection().writeResponse(new SyncTaskCallback(this, missing, users, slots, receiver, (byte)1), missing);
		}
		else {
			receiver.onResult(slots);
		}
		collector.whenDone(new TaggedErrorCallback(callback, users, records, norms, kind));
	}

	/*
	 * Joining from a found player's entry in the login flow (ActionDispatcher5) and submitting a rating from
	 * a profile (CallbackTask): no code shows these requests, so each reports "Not implemented." to
	 * the caller's error route. Request not shown.
	 */
	public final void join(ErrorCallback callback, MapTexture game, MapTexture player) {
		callback.logError(new BitmapRuntimeException("Not implemented."));
	}

	/**
	 * Asks to join a clan (the clan's menu Join, EventRouter): opcode 62 with the clan and the user, the
	 * request record's pair (ElementHandle), and its text.
	 */
	public final void join(LoadScreen callback, MapTexture clan, MapTexture player) {
		this.sendTransfer(callback, clan, player);
	}

	/** Request not shown; the rating callback has no error route. */
	public final void submitRating(RatingCallback callback, RatingEntry entry, RatingRequest request) {
		throw new BitmapRuntimeException("Not implemented.");
	}

	/** What the login just made gave this session: its account, clan, members and clan entries. */
	public final RememberedLogin buildLoginInfo() {
		return new RememberedLogin(this.profile, this.clan, this.members, this.clanEntries);
	}
}
