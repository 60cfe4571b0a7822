package unnamed;

/** The static members of NetworkConfig under the name some callers use. */
public final class ApiConnection {
    private ApiConnection() {
    }

    public static ScoreTracker openRawStream(HostPort conn, String id, String key) {
        return NetworkConfig.openRawStream(conn, id, key);
    }

    public static ScoreTracker openRoStream(HostPort conn, String id, String key, String key2) {
        return NetworkConfig.openRoStream(conn, id, key, key2);
    }
}
