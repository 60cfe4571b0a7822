package unnamed;

/**
 * Forwards failures to the failure sink and hands results to the executor together with the
 * handler.
 */
public final class ResultCallback6 extends ErrorCallback {
    public final ServiceRegistry scheduler;
    public final CallbackExecutor executor;
    public final Host failureSink;
    public final boolean retryOnError;
    public final GameSettings2 options;
    public final GameOptionsValidator requestQueue;
    public final MapTexture handler;
    /** The flag the offer is priced with (premium prices): the same value as retryOnError. */
    public final boolean premium;
    /** The game's settings, whose level the offer is priced by (TaskCallback kind 1): the same object as options. */
    public final GameSettings2 terms;
    /** The game's options, whose sponsorship cart is priced with the offer (TaskCallback kind 1): the same object as requestQueue. */
    public final GameOptionsValidator cart;
    /** The registry whose current coin rules the offer is priced by (TaskCallback kind 1): the same object as scheduler. */
    public final ServiceRegistry priceSource;

    public ResultCallback6(ServiceRegistry scheduler, CallbackExecutor executor, Host failureSink, boolean retryOnError, GameSettings2 options, GameOptionsValidator requestQueue, MapTexture handler) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.failureSink = failureSink;
        this.retryOnError = retryOnError;
        this.options = options;
        this.requestQueue = requestQueue;
        this.handler = handler;
        this.premium = retryOnError;
        this.terms = options;
        this.cart = requestQueue;
        this.priceSource = scheduler;
    }

    @Override
    public final void logError(Exception e) {
        failureSink.onError(e);
    }

    @Override
    public final void onResult(Object mappingTable) {
        MapTexture innerHandler = this.handler;
        // The handler is read into a local first so the same instance goes to execute.
        executor.execute(new TaskCallback((byte) 1, this, (MappingTable) mappingTable, false), innerHandler);
    }
}
