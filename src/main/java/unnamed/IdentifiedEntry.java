package unnamed;

public final class IdentifiedEntry implements Identifiable, StateHolder {
    public static final TypeCodec3 DEFAULT_KEY = new TypeCodec3((byte) 7);
    public static final TypeCodec3 BUFFER_FORMAT = DEFAULT_KEY;
    public static final TypeCodec3 SERIALIZER = DEFAULT_KEY;
    public final GameLink key;
    public Settings2 parentNode;
    public ImageResource binding;
    public long updatedAt;
    public long createdAt;
    public PlayKey kindCode;
    public long version;
    public TurnMarker state;
    public String description;
    public MapTexture scope;
    public String tag;
    public String label;
    public int flags;
    public DateTime primaryAnchor;
    public DateTime secondaryAnchor;
    /** The entry's figures, as the broadcast button reads its count (DynamicStateButton kind 5). */
    public EntryStats stats;
    /**
     * The entry's player slots, as the lobby panel reads them (GameLobbyPanel); the record as read
     * holds no count of them, so an entry's slots are free until something marks them full.
     */
    public EntrySlots slots = new EntrySlots();

    public IdentifiedEntry(GameLink key) {
        this.key = key;
        this.name = key != null ? key.name : null;
        this.value = key;
    }

    /** The game's id as text (the key's name), as the game links are built from it. */
    public final String name;

    /** The key, under the name the world load sends it by (RequestSender.sendWithPayload). */
    public final GameLink value;

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the key, consistent with hashCode; two entries with null keys
        // are equal.
        return obj != null && (obj instanceof IdentifiedEntry) ? ((IdentifiedEntry) obj).key == null ? this.key == null : ((IdentifiedEntry) obj).key.equals(this.key) : false;
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }

    @Override
    public final ImageResource getState() {
        return this.binding;
    }

    @Override
    public final void attach(PictureProxy buf) {
        // The buffer given here is stored as the state that getState returns.
        this.binding = buf;
    }

    @Override
    public final int hashCode() {
        return this.key == null ? 0 : this.key.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the label, which may be null.
        return this.label;
    }

    /** The match group selected for the rating request (RatingUpdater); null when none is. */
    public ComparableValueBox selection;
}
