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
	public Badge secondaryBadge;
	public DateTime tertiaryBadge;
	public DateTime quaternaryBadge;
	public static final TaggedValueCodec codec = new TaggedValueCodec((byte)21);
	public static final TaggedValueCodec BUFFER_ENTRY = codec;
	public static final TaggedValueCodec serializer = codec;
}
