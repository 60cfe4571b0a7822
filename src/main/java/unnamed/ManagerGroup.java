package unnamed;

/**
 * What a manager answers: its name, readiness and connection, the session it serves, and the
 * requests and hooks it takes. A group of managers answers through its first one.
 */
public interface ManagerGroup {
    String getName();

    boolean isReady();

    boolean isConnected();

    Listener getSettings();

    EntryArray getContext();

    MapTexture getMetadata();

    StorePlatform getSnapshot();

    void addErrorListener(Host host);

    void addCallback(GameListLoader loader);

    void setHandler(ErrorCallback callback);

    void notifyCompletion(ResultCallback12 callback, boolean flag);

    void resolve(Host host, DateTime from, DateTime to);

    void registerHook(Callback4 hook);

    void attachCallback(ErrorCallback callback);

    /** The run-time configuration the manager works with. */
    RuntimeConfig getConfig();
}
