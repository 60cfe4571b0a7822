/*
 * Wraps a Closeable2 so that its get result is computed once, on first use, and returned on every
 * later call; the delegate is released after that.
 */
package unnamed;

public final class ScopedProvider implements Closeable2 {

    public static final Object UNINITIALIZED = new Object();

    public volatile Closeable2 delegate;

    public volatile Object cached;

    public static Closeable2 of(Closeable2 delegate) {
        if (delegate instanceof ScopedProvider) return delegate;
        final ScopedProvider p = new ScopedProvider();
        p.cached = UNINITIALIZED;
        p.delegate = delegate;
        return p;
    }

    @Override
    public final Object get() {
        Object result = cached;
        // The unsynchronised volatile read serves the cached value, so only the first calls take
        // the lock. The re-check inside stops two threads from both calling the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cached;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Java monitors are reentrant, so if delegate.get() leads back into this get
                    // on the same thread, cached may already be set. The same object is accepted,
                    // and a different one throws. If delegate.get() throws, cached stays
                    // UNINITIALIZED and the next call retries.
                    final Object value = cached;
                    if (value != UNINITIALIZED && value != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: " + value + " & " + result +
                                ". This is likely due to a circular dependency.");
                    }
                    cached = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
