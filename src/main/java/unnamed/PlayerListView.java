package unnamed;

/**
 * The runtime stats section of a player's menu (PlayerMenuScreen.buildRuntimeStats: peers and units
 * only, and only while a stats service exists), as the menu places it: a forwarding view over the
 * view that the menu's context caches, for one player of one session. An account page that hosts it
 * keeps the user dialog opened from it, which is closed when its user is removed (TaggedErrorCallback
 * kind 10).
 */
public final class PlayerListView extends DelegatingView2 {

    /** The view's companion, which callers read and drop (as FlexContainer's). */
    public static final Object FACTORY = new Object();

    /** The session (services and app context) the stats are read through. */
    public final NetworkComponentsProvider host;
    /** The player whose stats are shown. */
    public final MapTexture player;
    /** The user dialog opened from this view; null while none is open. */
    public Object activeDialog;

    public PlayerListView(CoinsScreenBase view, NetworkComponentsProvider host, MapTexture player) {
        super(view);
        this.host = host;
        this.player = player;
    }
}
