/*
 * Adapts an ExecutorService to Executor, wrapping each command in a TaskRunner of kind 0 before
 * submitting it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceExecutor implements Executor {
    public final ExecutorService service;
    
    public ServiceExecutor(ExecutorService service) {
        this.service = service;
    }
    
    @Override
    public final void execute(Runnable command) {
        Runnable task = new TaskRunner(command, (byte) 0);
        service.execute(task);
    }
}
