package unnamed;

/**
 * A user filter of a game's players (DelegatingWrapper's capacity constructor, like the incognito
 * filter OnJoin): which player keys it takes over, the tile shown for a taken key of a given
 * gender, and the name shown for one. PlayerFilter fills the three per mode; the wrapper's hooks
 * (createListener, getResourceKey) hand on to them.
 */
public abstract class Filter2 extends DelegatingWrapper {
	/** The capacity the filter was built with (the size of its entry collection). */
	public final int limit;

	public Filter2(int limit) {
		super(limit);
		this.limit = limit;
	}

	@Override
	public abstract boolean accepts(MapTexture candidate);

	public abstract MapTile resolveTile(MapTexture candidate, Gender gender);

	public abstract String describe(MapTexture candidate);

	/** The tile of a taken key is its picture. */
	@Override
	public final PictureProxy createListener(MapTexture candidate, Gender gender) {
		return resolveTile(candidate, gender);
	}

	/** The name of a taken key is its resource key (translated by the wrapper). */
	@Override
	public final String getResourceKey(MapTexture candidate) {
		return describe(candidate);
	}
}
