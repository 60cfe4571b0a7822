/*
 * Groups an executor, a backend registry, a data store, a closeable source and a transaction guard
 * so they can be handed around together. Only target can change after construction.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskContext {
	/**
	 * The logger is named after TransportRuntime, not this class.
	 */
	public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
	public final Executor executor;
	public final TransportBackendRegistry scheduler;
	public final DataHolder store;
	public final CloseableSource retryPolicy;
	public final TransactionGuard listenerRegistry;
	/** What a ModeDispatcher built on this context reads the state of (a ModeTarget). */
	public Object target;

	public TaskContext(Executor executor, TransportBackendRegistry scheduler, DataHolder store, CloseableSource retryPolicy, TransactionGuard listenerRegistry) {
		this.executor = executor;
		this.scheduler = scheduler;
		this.store = store;
		this.retryPolicy = retryPolicy;
		this.listenerRegistry = listenerRegistry;
	}
}
