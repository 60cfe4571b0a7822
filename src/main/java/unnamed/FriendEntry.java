package unnamed;

/**
 * Friend data whose id is fixed at construction.
 */
public final class FriendEntry implements Identifiable, StateHolder {
	@Override
	public final ImageResource getState() {
		return region;
	}
	
	@Override
	public final void attach(PictureProxy t) {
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
	public SmallInt presence;
	public MapTexture profile;
	public String displayName;
	public String avatarUrl;
	public ImageResource region;
	public int rank;
	public String nickname;
	public long lastSeen;
	public static final Label2 codec = new Label2((byte)24);
	public static final Label2 NULL_FACTORY = codec;
}
