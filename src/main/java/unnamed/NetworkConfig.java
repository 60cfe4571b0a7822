/*
 * Holds a service connection's profile, version, entries, salt and prefix. openRawStream and
 * openRoStream build a /raw/ URL from id and key and wrap the stream when its port is in a fixed
 * list. createRequest and endpoint build request sources that carry this config. updateFrom
 * accepts only a config with the same profile; if any field differs, it replaces all of them under
 * lock and clears cache.
 */
package unnamed;

public final class NetworkConfig {

    public static String DEFAULT_CONTENT_TYPE = "application/octet-stream";

    public static boolean loaded = false;

    public static final TagSerializer TAG_SERIALIZER = new TagSerializer((byte) 19);
    public static final TagSerializer CODEC = TAG_SERIALIZER;

    public TypeKey profile;
    public DateTime version;
    public EntryArray entries;
    public SecretKey salt;
    public Key accessKey;
    public String prefix;
    public final Object lock;
    public ProbingObjectMap cache;

    public static ScoreTracker openRawStream(HostPort conn, String id, String key) {
        // Example: id "a" and key "b" give the base URL followed by /raw/a-db/io-b/rw.
        String fullUrl = GameUtils.buildUrl(conn).concat("/raw/" + id + "-db/io-" + key + "/rw");

        UrlFile stream = ClientSession.getInstance().newFileHandle(fullUrl);

        // With 80 as the default, a path yielding port 80, 443, 8080, 8100, 8443 or 8463 returns
        // the stream wrapped in LimitedStreamWrapper; any other port returns it unwrapped.
        int fallback = GameUtils.parsePort(80, stream.path);

        if (fallback == 80 || fallback == 443 || fallback == 8080 || fallback == 8100 ||
                fallback == 8443 || fallback == 8463) {
            return new LimitedStreamWrapper(stream);
        }

        return stream;
    }

    public static ScoreTracker openRoStream(HostPort conn, String id, String key, String key2) {
        // Works like openRawStream, but the path ends in /ro- followed by key2. For example, id
        // "a", key "b" and key2 "c" give /raw/a-db/io-b/ro-c.
        String fullUrl = GameUtils.buildUrl(conn).concat(Formatter.buildString("/raw/", id, "-db/io-", key, "/ro-").append(key2).toString());

        UrlFile stream = ClientSession.getInstance().newFileHandle(fullUrl);

        int fallback = GameUtils.parsePort(80, stream.path);

        if (fallback == 80 || fallback == 443 || fallback == 8080 || fallback == 8100 ||
                fallback == 8443 || fallback == 8463) {
            return new LimitedStreamWrapper(stream);
        }

        return stream;
    }

    public NetworkConfig(TypeKey profile, DateTime version, EntryArray entryArray, SecretKey id, String key) {
        // lock guards the field swap in updateFrom; cache starts empty.
        this.lock = new Object();
        this.cache = null;

        this.profile = profile;
        this.version = version;
        this.entries = entryArray;
        this.salt = id;
        this.prefix = key;
    }

    public final ChainedSource createRequest(String uuid, String serviceName) {
        return new ChainedSource(new DataHolder(this, uuid, serviceName, (byte) 19, false));
    }

    /** The request source of a service and its sub-channel, as createRequest. */
    public final ChainedSource endpoint(String service, String channel) {
        return createRequest(service, channel);
    }

    public final void updateFrom(NetworkConfig config) {
        // A config for a different profile is rejected with an error instead of being merged.
        if (this.profile.equals(config.profile)) {
            synchronized (this.lock) {
                boolean changed = false;

                // The else-if chain stops at the first difference, since only whether anything
                // changed matters.
                if (!this.version.isSame(config.version)) {
                    changed = true;
                }
                else if (!this.entries.equals(config.entries)) {
                    changed = true;
                }
                else if (!this.salt.equals(config.salt)) {
                    changed = true;
                }
                else if (!this.prefix.equals(config.prefix)) {
                    changed = true;
                }

                if (changed) {

                    // A changed salt is still copied in, but a warning is logged because the
                    // message states services need a restart to use it.
                    if (!this.salt.equals(config.salt)) {
                        UiFactory.logWarning("Connection SALT cannot be changed for services (needs client restart or implementation).");
                    }

                    this.profile = config.profile;
                    this.version = config.version;
                    this.entries = config.entries;
                    this.salt = config.salt;
                    this.prefix = config.prefix;

                    // An identical config skips this block and leaves the existing cache in place.
                    this.cache = null;
                }
            }
            return;
        }

        Errors.throwMessage("Wrong rota (doesn't match).");
    }

    /**
     * Every setting stays null until it is assigned.
     */
    public NetworkConfig() {
        this.lock = new Object();
        this.cache = null;
        this.profile = null;
        this.version = null;
        this.entries = null;
        this.salt = null;
        this.prefix = null;
    }
}
