package unnamed;

/**
 * The group of a scheduled game, as the game window shows it: the game's handle, the tournament
 * scheduler that runs its rounds, and the group's own fetch state. The sync section's stale
 * indicator (ViewBinder) polls the group under its lock and calls fetch() once the data is older
 * than 10 s, or 70 s after a failed fetch; the fetch is the same refresh of the game record as
 * GameHandle.requestRefresh, and its answer is taken here (this group is the refresh's listener).
 */
public final class GameGroup extends Callback4 {
	/** The game the group plays. */
	public final GameHandle handle;
	/** The tournament scheduler whose activity the stale indicator shows. */
	public final SyncScheduler scheduler;
	/** Guards pendingRequest, lastFetch and failed, which the render thread reads. */
	public final Object lock = new Object();
	/** The fetch in flight, or null when none runs: only one is started at a time. */
	public Object pendingRequest;
	/** When the last fetch ended, successful or not; MIN_VALUE until one has. */
	public long lastFetch = Long.MIN_VALUE;
	/** Whether the last fetch failed, which makes the next one wait 60 s longer. */
	public boolean failed;
	/** The local player's standing in this group, or null when the player is not a member. */
	public GroupStanding self;
	/** The group's details: the id of its game (the game window's team zone reads it). */
	public GroupDetails details;

	public GameGroup(GameHandle handle, SyncScheduler scheduler) {
		this.handle = handle;
		this.scheduler = scheduler;
	}

	/** The user whose rights the game window checks for this group (AccessRules.isAdmin). */
	public final Listener getRole() {
		return this.handle.getRole();
	}

	/**
	 * The player whose ownership the game window checks for this group (the image section shows for
	 * the game's owner), the same user as getRole gives the rights of.
	 */
	public final MapTexture owner() {
		return this.handle.getPlayer();
	}

	/**
	 * The summary of the group's game: the badges of its kind (clan or lone, duel, team, huge) as the
	 * setup panel titles a game with (LabelFormatter.formatFor; compact gives the short badges).
	 * Plainest: no other summary of a group is shown.
	 */
	public final String summary(boolean compact) {
		ProgressTracker2 state = this.handle.state;
		return LabelFormatter.formatFor(state.config, state.state.validator.requirements, state.clock, compact);
	}

	/**
	 * Fetches the group's game record again; a fetch already in flight is not doubled. The answer
	 * (onSuccess or onError) records when it ended and whether it failed.
	 */
	public final void fetch() {
		synchronized (this.lock) {
			if (this.pendingRequest != null) {
				return;
			}
			this.pendingRequest = this.handle;
		}
		this.handle.requestRefresh(this);
	}

	@Override
	public final void onSuccess() {
		synchronized (this.lock) {
			this.pendingRequest = null;
			this.lastFetch = Clock.currentMillis();
			this.failed = false;
		}
	}

	@Override
	public final void onError(Exception error) {
		synchronized (this.lock) {
			this.pendingRequest = null;
			this.lastFetch = Clock.currentMillis();
			this.failed = true;
		}
		AppHelpers.logFailure("Group fetch failed.", error);
	}
}
