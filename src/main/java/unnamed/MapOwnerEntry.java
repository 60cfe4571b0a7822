package unnamed;

/** The map of a game's owner (MapLoaderGame.getOwnerMap), the planner's destination. */
public final class MapOwnerEntry {
	public MapTexture map;

	public final MapTexture getMap() {
		return this.map;
	}
}
