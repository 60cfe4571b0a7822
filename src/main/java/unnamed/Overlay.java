package unnamed;

/**
 * Something held open that is let go with release.
 */
public interface Overlay {
    void release();
}
