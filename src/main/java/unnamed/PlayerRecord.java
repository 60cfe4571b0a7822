package unnamed;

/**
 * Player data keyed by identifier; equality and hash depend only on playerId, so two records with
 * the same id match.
 */
public final class PlayerRecord implements Identifiable, Side {
	@Override
	public final boolean equals(Object obj) {
		// Two records with null ids count as equal.
		return obj != null && obj instanceof PlayerRecord && (playerId != null ? playerId.equals(((PlayerRecord)obj).playerId) : ((PlayerRecord)obj).playerId == null);
	}
	
	@Override
	public final int hashCode() {
		int hash = playerId == null ? 0 : playerId.hashCode();
		return hash;
	}
	
	@Override
	public final String toString() {
		// May return null when no name has been set.
		return name;
	}
	
	@Override
	public final Region getRegion() {
		return region;
	}
	
	@Override
	public final void setRegion(Buffer2 t) {
		region = t;
	}
	
	@Override
	public final ComparableValueBox id() {
		return playerId;
	}

	public PlayerRecord(PlayerId id) {
		playerId = id;
	}
	
	public final PlayerId playerId;
	public MapTexture aiReader;
	public String name;
	public String description;
	public Region region;
	public int level;
	public String status;
	public NormalizeNumber score;
	public ObjectList items;
	public boolean online;
	public SmallInt category;
	public Extra extra;
	public ProfileDetail profileDetail;
	public long firstSeen;
	public long lastSeen;
	public TemporalValue playTime;
	public ResourcePool pool;
	public TemporalValue turnTime;
	public TemporalValue idleTime;
	public static final Label2 codec = new Label2((byte)21);
}
