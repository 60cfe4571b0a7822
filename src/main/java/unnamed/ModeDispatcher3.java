/*
 * Runs an image worker task's expiry step when the mode is applied, with the worker and the mode
 * byte both fixed at construction.
 */
package unnamed;

public final class ModeDispatcher3 extends AppContext
{
    public final byte mode;
    public final ImageWorkerTask worker;
    
    public ModeDispatcher3(final ImageWorkerTask worker, final byte mode) {
        this.mode = mode;
        this.worker = worker;
    }
    
    @Override
    public final void applyMode() {
        // Every branch, the default included, makes the same call, so any mode value, 0 to 5 or
        // other, ends in worker.onExpired().
        switch ((int)this.mode) {
            case 0: {
                this.worker.onExpired();
                break;
            }
            case 1: {
                this.worker.onExpired();
                break;
            }
            case 2: {
                this.worker.onExpired();
                break;
            }
            case 3: {
                this.worker.onExpired();
                break;
            }
            case 4: {
                this.worker.onExpired();
                break;
            }
            case 5: {
                this.worker.onExpired();
                break;
            }
            default: {
                this.worker.onExpired();
                break;
            }
        }
    }
}
