package unnamed;

/**
 * The updates of a play-mapping store's packs: updating a tracked pack starts its download in the
 * store's download queue (serializer), with the listener that the store files the pack with once
 * it is in, as the pack sheet reply does (Host kind 20); a null listener files it with none.
 */
public final class MappingUpdates {
    public final PlayMappingStore store;

    public MappingUpdates(PlayMappingStore store) {
        this.store = store;
    }

    public final DownloadTask update(TrackedObject item, Key listener) {
        return store.serializer.startDownload(item, listener);
    }
}
