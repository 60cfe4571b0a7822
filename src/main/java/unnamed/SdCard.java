package unnamed;

/**
 * The client's local store of friend pages (ClientState.sdCard): current() is the key of the page
 * shown now, page(key) the loader of the page stored under that key, whose entries are the
 * friends' sessions.
 */
public interface SdCard {
	MapTexture current();

	PageLoader page(MapTexture key);
}
