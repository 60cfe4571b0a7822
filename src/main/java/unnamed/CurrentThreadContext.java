/*
 * Gives each thread its own ThreadScope. The first call on a thread wraps that thread in a
 * ThreadRef and stores it, and later calls on the same thread return that stored object.
 */
package unnamed;

public abstract class CurrentThreadContext {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static ThreadScope current() {
        ThreadLocal tls = threadLocal;
        ThreadScope ret = (ThreadScope) tls.get();
        if (ret == null) {
            ret = new ThreadRef(Thread.currentThread());
            tls.set(ret);
        }
        return ret;
    }
}
