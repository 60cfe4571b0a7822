package unnamed;

/**
 * The per-gender slots that player lists draw from, indexed by Gender ordinal: colors are the
 * gender icons that the state loader fills (the same array as ArrayPools.SLOT_CACHE), tiles the
 * tiles that PlayerFilter builds once per slot and then reuses.
 */
public abstract class ColorCache {
	/** The gender icons, one per Gender constant; a slot stays null until the loader fills it. */
	public static final Drawable[] colors = ArrayPools.SLOT_CACHE;
	/** The tile of each gender slot, built on first use. */
	public static final MapTile[] tiles = new MapTile[ArrayPools.SLOT_CACHE.length];
}
