package unnamed;

/**
 * A handler and the payload it works on, handed on together: the player filter reads the request
 * callback whose session it filters from handler, and the product type dialog reloads its product
 * screen (handler, a SplashScreen) from the app's network components (payload) once a product is
 * created.
 */
public final class MapActionsHolder {
	/** The object that acts: a request callback, or the product screen to reload. */
	public final Object handler;
	/** What the handler works on. */
	public final Object payload;

	public MapActionsHolder(Object handler, Object payload) {
		this.handler = handler;
		this.payload = payload;
	}
}
