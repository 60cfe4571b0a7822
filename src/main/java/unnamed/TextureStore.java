package unnamed;

/**
 * The texture sources of the app model by key (AppModel.textures), as the invitation chain asks
 * the source of its game for each invitee it loads (ActionHandler.dispatchChain).
 */
public final class TextureStore {
	/** The sources by their key. */
	public final ProbingObjectMap sources = new ProbingObjectMap();

	/** The source of the given key, or null when there is none. */
	public final TextureSource forTexture(MapTexture key) {
		return (TextureSource) this.sources.get(key);
	}
}
