package unnamed;

/**
 * Friend data whose id is fixed at construction.
 */
public final class FriendEntry implements Identifiable, Side {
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
		return entryId;
	}
	
	public FriendEntry(ScoreValue id) {
		entryId = id;
	}
	
	public final ScoreValue entryId;
	public SmallInt category;
	public MapTexture aiReader;
	public String name;
	public String description;
	public Region region;
	public int level;
	public String status;
	public long timestamp;
	public static final Label2 codec = new Label2((byte)24);
}
