package unnamed;

/**
 * The app's request routers (AppModel.primaryRouter and secondaryRouter): a service module like the
 * other CachedLoaders, whose one connection its readers cast under the names provider (a Provider
 * that submits), sender (a TypedMessageSender) and backend.
 */
public abstract class Router extends CachedLoader {
    /** The connection under the names the router's readers cast it from. */
    public final Object provider, sender, backend;

    public Router(Listener owner, Object connection) {
        super(owner, connection);
        this.provider = this.sender = this.backend = connection;
    }

    /**
     * Asks the rating of the teams in one category (a rank request per category, as the ratings of
     * a player selection are loaded); the answer goes to callback: a collector's receiver
     * (TaskCallback8 kind 8) or the rankings dispatcher's callback (ResultDispatcher kind 3).
     */
    public abstract void route(ErrorCallback callback, SmallInt category, LoBuffer teams);

    /**
     * The time adjustment of a game for a player (Listener2 kind 24: the minutes and seconds of the
     * options panel): no code shows this request, so it reports "Not implemented." to the
     * callback's error route. Request not shown.
     */
    public final void route(LoadScreen callback, SmallInt game, MapTexture player, TimeAdjustment adjustment) {
        callback.fail(new BitmapRuntimeException("Not implemented."));
    }
}
