package unnamed;

import android.content.Context;

/**
 * Providers of the transport runtime's service graph that are made from other providers. Kind 0
 * gives the backend registry, from the app context (held by the recorder in first) and the
 * provider of the backends' creation context. Kind 23 gives the event store, from the provider of
 * its database (first) and of the app's package name, with the wall clock, the time since boot
 * and the default store limits.
 */
public final class LinkedFactory implements Closeable2 {
    public final byte kind;
    public final Object first;
    public final Closeable2 second;

    public LinkedFactory(Object first, Closeable2 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new TransportBackendRegistry((Context) ((ActionRecorder) this.first).target, (DataHolder) this.second.get());
            default:
                return new EventStore(new GameEventHandler((byte) 12), new GameEventHandler((byte) 5), EventStoreConfig.DEFAULT,
                        (EventDatabase) ((Closeable2) this.first).get(), this.second);
        }
    }
}
