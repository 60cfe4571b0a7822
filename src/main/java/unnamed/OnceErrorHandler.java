/*
 * Calls its handler with the completion cause at most once. onJobCompleted atomically swaps the
 * volatile flag from 0 to 1 through Unsafe, and only the call that wins the swap runs the handler,
 * even under concurrent completion.
 */
package unnamed;

public final class OnceErrorHandler extends JobNode {
    private volatile int _invoked$volatile = 0;
    public final ThrowableReceiverFunction handler;
    
    /**
     * Resolved once in the static block; any failure there is rethrown unchecked through rethrow.
     */
    public static final long invokedOffset;
    
    static {
        try {
            invokedOffset = UnsafeAccess.unsafe.objectFieldOffset(OnceErrorHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public OnceErrorHandler(ThrowableReceiverFunction handler) {
        this.handler = handler;
    }
    
    @Override
    public final boolean isCancellable() {
        return true;
    }
    
    @Override
    public final void onJobCompleted(Throwable cause) {
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1))
            handler.invoke(cause);
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
