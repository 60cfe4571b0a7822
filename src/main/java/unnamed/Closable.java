package unnamed;

/**
 * A reader or resource that is released through close.
 */
public interface Closable {
    void close();
}
