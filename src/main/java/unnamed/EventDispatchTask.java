package unnamed;

import java.util.logging.Logger;

/**
 * Worker task that converts an event payload through the registered
 * transport backend and then hands the converted payload to the dispatcher's queue.
 */
public final class EventDispatchTask implements Runnable {

    public final CacheKey event;
    public final EventInternal payload;
    public final TaskContext dispatcher;

    public EventDispatchTask(TaskContext dispatcher, CacheKey event, ThrowHelper throwHelper, EventInternal payload) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public final void run() {
        CacheKey event = this.event;
        String backendName = event.backendName;
        EventInternal payload = this.payload;
        TaskContext dispatcher = this.dispatcher;
        Logger logger = TaskContext.LOGGER;

        try {
            UploadConfig backend = dispatcher.scheduler.lookup(backendName);
            if (backend == null) {
                // Backend not found: log and bail out
                String msg = "Transport backend '" + backendName + "' is not registered";
                logger.warning(msg);
                // This exception is created but never thrown.
                new IllegalArgumentException(msg);
                return;
            }
            // Step 1: convert the payload using the backend
            EventInternal payload1 = ((DefaultBackend) backend).convert(payload);
            // Step 2: queue the converted payload for dispatch
            TransactionGuard localQueue = dispatcher.listenerRegistry;
            DispatchRunnable localDispatcher = new DispatchRunnable(dispatcher, event, payload1, (byte) 0);
            localQueue.runGuarded(localDispatcher);
        } catch (Exception exc) {
            logger.warning("Error scheduling event " + exc.getMessage());
        }
    }
}
