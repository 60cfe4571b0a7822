package unnamed;

/**
 * Player data keyed by identifier; equality and hash depend only on key, so two records with
 * the same id match.
 */
public final class PlayerRecord implements Identifiable, StateHolder {
	@Override
	public final boolean equals(Object obj) {
		// Two records with null ids count as equal.
		return obj != null && obj instanceof PlayerRecord && (key != null ? key.equals(((PlayerRecord)obj).key) : ((PlayerRecord)obj).key == null);
	}
	
	@Override
	public final int hashCode() {
		int hash = key == null ? 0 : key.hashCode();
		return hash;
	}
	
	@Override
	public final String toString() {
		// May return null when no title has been set.
		return title;
	}
	
	@Override
	public final ImageResource getState() {
		return listener;
	}
	
	@Override
	public final void attach(PictureProxy t) {
		listener = t;
	}
	
	@Override
	public final ComparableValueBox id() {
		return key;
	}

	public PlayerRecord(ComparableValueBox id) {
		key = id;
	}
	
	public final ComparableValueBox key;

	/**
	 * As a record of the plan cache (filed by the plan's key): the plan, its details once they are
	 * cached (null until then), and a fresh revision at each change, so observers see it.
	 */
	public PlayerGroup plan;
	public PlanDetails details;
	public UpdateMark revision;
	public MapTexture status;
	public String title;
	public String subtitle;
	public ImageResource listener;
	public int rank;
	public String description;
	public GameSettings2 avatar;
	public GameOptionsValidator pendingTask;
	public boolean ready;
	public SmallInt owner;
	public ComparableWrapper5 snapshot;
	public Attr cursor;
	public long createdAt;
	public long updatedAt;
	public DateTime primaryBadge;
	public RecordBadge secondaryBadge;
	public DateTime tertiaryBadge;
	public DateTime quaternaryBadge;
	/*
	 * The quick-join entry's names (SettingsPage readQuickJoinEntry / writeQuickJoinEntry; the game
	 * editor's popup is opened with a PlayerRecord, TaggedCallback3 kind 0 and TaskHandler kind 23,
	 * and its Apply result is bound back as one, TaskCallback10): exposeEntryFields sets them from
	 * the stored fields, adoptEntryFields puts them back.
	 */
	/** title: the entry's name, as the game editor's row shows it (EntityRowBinder.bindPlayer). */
	public String name;
	/** Whether the record is active; the team details (EntityRowBinder.bindTeamDetails) show an inactive one dimmed. */
	public boolean active;
	/** How often the record was used; the team details (EntityRowBinder.bindTeamDetails) show it as "used: 3x". */
	public int uses;
	/** cursor: the room's key (SelectionScreen.findGroup). */
	public Attr roomId;
	/** snapshot: the ware's record key (SelectionScreen.findItem). */
	public ComparableWrapper5 wareId;
	/** avatar: the game settings of the entry's games. */
	public GameSettings2 form;
	/** pendingTask: the entry's rule (a new entry gets the default rule, TaggedCallback3 kind 0). */
	public GameOptionsValidator rule;
	/** ready: the entry is offered (a new entry is). */
	public boolean enabled;
	/** tertiaryBadge and quaternaryBadge: created, and updated (a new entry's updated is a copy of created). */
	public DateTime created;
	public DateTime updated;

	/** Sets the quick-join editor's names from the stored fields. */
	public final void exposeEntryFields() {
		this.name = this.title;
		this.roomId = this.cursor;
		this.wareId = this.snapshot;
		this.form = this.avatar;
		this.rule = this.pendingTask;
		this.enabled = this.ready;
		this.created = this.tertiaryBadge;
		this.updated = this.quaternaryBadge;
	}

	/** Puts the quick-join editor's names back into the stored fields. */
	public final void adoptEntryFields() {
		this.title = this.name;
		this.cursor = this.roomId;
		this.snapshot = this.wareId;
		this.avatar = this.form;
		this.pendingTask = this.rule;
		this.ready = this.enabled;
		this.tertiaryBadge = this.created;
		this.quaternaryBadge = this.updated;
	}
	public static final TaggedValueCodec codec = new TaggedValueCodec((byte)21);
	public static final TaggedValueCodec BUFFER_ENTRY = codec;
	public static final TaggedValueCodec serializer = codec;
}
