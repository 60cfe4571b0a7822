package unnamed;

/** The static members of WallConnection under the name some callers use. */
public final class SyncTable {
    private SyncTable() {
    }

    public static WallConnection create(Listener listener, NetworkConfig api, String kind, Codec serializer, SessionFilter callbacks) {
        return WallConnection.create(listener, api, kind, serializer, callbacks);
    }
}
