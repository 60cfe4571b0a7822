package unnamed;

/**
 * The discovery source of a build without remote discovery (DataHolder.createLoaderSet): it holds
 * the schedule built there, one network config per service type on the build's own stage host,
 * and hands each caller a copy of it, so what the caller merges into it leaves this one as built.
 */
public final class ItemListAdapter implements DiscoverySource {
    public final Schedule schedule;
    public final byte kind;

    public ItemListAdapter(Schedule schedule, byte kind) {
        this.schedule = schedule;
        this.kind = kind;
    }

    @Override
    public final void loadDiscovery(ErrorCallback callback) {
        callback.onResult(Schedule.serializer.copy(this.schedule));
    }
}
