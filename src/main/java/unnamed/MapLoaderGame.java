package unnamed;

/** The game of a MapLoader: its host and the entry of its owner's map (AutoSetupCallback). */
public final class MapLoaderGame {
	public MapTexture host;
	public MapOwnerEntry ownerMap;

	public final MapTexture getHost() {
		return this.host;
	}

	/** The owner's map entry, or null where the game has none. */
	public final MapOwnerEntry getOwnerMap() {
		return this.ownerMap;
	}
}
