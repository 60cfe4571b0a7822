package unnamed;

/**
 * The app model's link service: holds the one tracker of the game links' load state.
 */
public final class LinkService {
	public final LinkTracker tracker = new LinkTracker();
}
