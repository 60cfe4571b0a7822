package unnamed;

/**
 * Provides an instance on demand; implementations decide whether each call creates one or hands
 * out a shared one.
 */
public interface Closeable2 {
    Object get();
}
