/*
 * Holds a friend's displayed data under a fixed ScoreValue handle, which id() returns; attach
 * stores the given picture in colorScheme, and getState returns it.
 */
package unnamed;

public final class FriendEntry implements Identifiable, StateHolder {
	@Override
	public final ImageResource getState() {
		return colorScheme;
	}
	
	@Override
	public final void attach(PictureProxy t) {
		colorScheme = t;
	}
	
	@Override
	public final ComparableValueBox id() {
		return handle;
	}
	
	public FriendEntry(ScoreValue id) {
		handle = id;
	}
	
	public final ScoreValue handle;
	public SmallInt presence;
	public MapTexture profile;
	public String displayName;
	public String avatarUrl;
	public ImageResource colorScheme;
	public int rank;
	public String nickname;
	public long lastSeen;
	public static final TaggedValueCodec codec = new TaggedValueCodec((byte)24);
	/**
	 * The same codec object as codec, under a second name.
	 */
	public static final TaggedValueCodec NULL_FACTORY = codec;
}
