package unnamed;

/**
 * A handler and the payload it works on, handed on together: the player filter reads the request
 * callback whose session it filters from handler, and the product type dialog binds its list widget
 * (handler) to the loading process (payload) when the form changes.
 */
public final class MapActionsHolder {
	/** The object that acts: a request callback, or the list widget to bind. */
	public final Object handler;
	/** What the handler works on. */
	public final Object payload;

	public MapActionsHolder(Object handler, Object payload) {
		this.handler = handler;
		this.payload = payload;
	}
}
