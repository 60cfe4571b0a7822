package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The event uploader of the transport runtime, as NetworkComponentsProvider builds it: the context,
 * the backends it sends through, the store of queued events, the work scheduler and executor, the
 * store that guards the critical sections, the wall and uptime clocks and the store of the client's
 * health metrics (the one event store serves as all three).
 */
public final class NetworkComponents {
    public final Context context;
    public final TransportBackendRegistry backendRegistry;
    public final CloseableSource eventStore;
    public final DataHolder workScheduler;
    public final Executor executor;
    public final TransactionGuard guard;
    public final GameEventHandler clock;
    public final GameEventHandler uptimeClock;
    public final CloseableSource metricsStore;

    public NetworkComponents(Context context, TransportBackendRegistry backendRegistry, CloseableSource eventStore,
            DataHolder workScheduler, Executor executor, TransactionGuard guard, GameEventHandler clock,
            GameEventHandler uptimeClock, CloseableSource metricsStore) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.metricsStore = metricsStore;
    }

    /**
     * Uploads the stored events of the context now, as the connected branch of a scheduled retry
     * does: the event store sends them batch by batch through the context's backend and schedules
     * the next attempt itself when the backend cannot take them now. Gives the last backend answer.
     */
    public final ResourceRef uploadNow(CacheKey context, int attemptNumber) {
        return ((EventStore) eventStore).upload(backendRegistry, workScheduler, context, attemptNumber);
    }
}
