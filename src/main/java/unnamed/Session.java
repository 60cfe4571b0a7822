package unnamed;

/**
 * Its identity is the owner box itself, so two sessions that share an owner report the same id.
 */
public final class Session implements Identifiable {
    public static final TypedRecordCodec DEFAULT_KEY = new TypedRecordCodec((byte) 13);
    public FriendStatus player;
    public String name;
    public String token;
    public DateTime listener;
    public final ScrollableHost owner;
    /** The app model whose listener the settings screen's comm panel shows. */
    public AppModel model;
    /** The main view, whose navigator a cancelled request goes back with. */
    public MainView view;
    /** The resolver that opens the play links of the events feed. */
    public GameViewResolver controller;
    /** What handles the links of the notifications overlay, as a link box's handler. */
    public GameContext linkHandler;

    public Session(ScrollableHost owner) {
        this.owner = owner;
    }

    /** The running platform, under the name that the history page reads its settings by (as ClientSession.getInstance()). */
    public static PlatformBase getInstance() {
        return ClientSession.getInstance();
    }

    public final GameViewResolver getController() {
        return this.controller;
    }

    public final GameContext getHandler() {
        return this.linkHandler;
    }

    @Override
    public final ComparableValueBox id() {
        return this.owner;
    }

    /**
     * Assumes the owner's value is a pair whose second element is a MapTexture; anything else
     * throws ClassCastException.
     */
    public final MapTexture getProfile() {
        return (MapTexture) ((SortablePair) this.owner.value).second;
    }

    /** The profile this session is keyed by, under the name that the page lists match loaded pages by. */
    public final MapTexture key() {
        return getProfile();
    }

    /**
     * The profile (key) as a play key, as the friend rows request the friend's profile and avatar
     * by it (ViewBinder kind 3: the friend records are the friend loader's sessions).
     */
    public final PlayKey getKey() {
        return new PlayKey(key().value);
    }
}
