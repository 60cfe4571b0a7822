/*
 * Shared no-op handle: dispose does nothing and accepts rejects every throwable, so the single
 * INSTANCE can stand wherever a handle is required.
 */
package unnamed;

/**
 * Non-disposable handle
 */
public final class NonDisposableHandle implements Disposable, ErrorFilter {

    public final static NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean accepts(Throwable t) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
