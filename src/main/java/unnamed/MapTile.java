package unnamed;

/**
 * A player's tile in a player list: a picture proxy without a loader that shows its drawable (a
 * gender icon in a cell, or the player's region shape inside margins). PlayerFilter builds one
 * per gender slot and keeps it in ColorCache.tiles, where only the drawable is set again.
 */
public final class MapTile extends PictureProxy {
	/** The drawable the tile shows (the proxy's fallback source), under the name the filter reads. */
	public final Drawable layout;

	public MapTile(ConnectionSource pool, Drawable layout) {
		super(pool, layout);
		this.layout = layout;
	}
}
