package unnamed;

/**
 * The logon cookie that the user service hands out at login and again on each refresh: the
 * logged-in user and the session key that the requests of the session are built with. The user
 * holder keeps it (TaggedHolder.first) and the navigation controller sends it back every 18 hours
 * to refresh the logon.
 */
public final class SyncTime {

    public static final ByteCodec2 CODEC = new ByteCodec2((byte) 31);

    /** The logged-in user. */
    public final MapTexture texture;

    /** The key of the session, from which each request's session header is made. */
    public final SecretKey key;

    public SyncTime(MapTexture texture, SecretKey key) {
        this.texture = texture;
        this.key = key;
    }

    /** Cookies are equal when they name the same user with the same key. */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SyncTime)) {
            return false;
        }
        SyncTime cookie = (SyncTime) other;
        return (this.texture == null ? cookie.texture == null : this.texture.equals(cookie.texture))
                && (this.key == null ? cookie.key == null : this.key.equals(cookie.key));
    }

    @Override
    public final int hashCode() {
        return (this.texture != null ? this.texture.hashCode() * 31 : 0) + (this.key != null ? this.key.hashCode() : 0);
    }
}
