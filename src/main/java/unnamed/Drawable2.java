package unnamed;

/**
 * What a connection knows of the session it serves: whether it is up, the logged-in record and
 * profile, the store and location it came through, and the session key.
 */
public interface Drawable2 {
    boolean isLive();

    boolean isReady();

    boolean isConnecting();

    boolean isClosing();

    MapTexture getRecord();

    SocialContact getProfile();

    StorePlatform getDescriptor();

    ServiceLocation getLocation();

    SecretKey getKey();

    SecretKey getKeyInfo();

    /** The logon cookie of the session: the logged-in record with the session key; null while none is logged in. */
    default SyncTime getStatus() {
        MapTexture user = this.getRecord();
        return user == null ? null : new SyncTime(user, this.getKey());
    }

    /** Whether a session is held, under the name the user holder declares it by (TaggedHolder). */
    /**
     * The logon cookie of the session (getStatus), under the name the user holder gives it: the
     * holder keeps the cookie it was handed and answers with that.
     */
    default SyncTime getSessionHolder() {
        return this.getStatus();
    }

    default boolean hasSession() {
        return this.isLive();
    }

    /** Whether the session is ready, under the name the user holder declares it by. */
    default boolean hasSelection() {
        return this.isReady();
    }

    /** Whether the session is up, as a game handle asks its room. */
    default boolean isConnected() {
        return this.isLive();
    }

    /** Whether the session is being closed, as a game handle asks its room. */
    default boolean isFinished() {
        return this.isClosing();
    }

    /** The store the session came through, as a game handle hands it on. */
    default StorePlatform getTimer() {
        return this.getDescriptor();
    }

    /** The logged-in record, as the presenters hand it on. */
    default MapTexture getMapTexture() {
        return this.getRecord();
    }

    /** Where the session was served from, as the presenters hand it on (DelegatingWrapper.getInfo). */
    default ServiceLocation getInfo() {
        return this.getLocation();
    }
}
