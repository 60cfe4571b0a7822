package unnamed;

/**
 * Told once when a stream of entries has finished.
 */
public interface EndListener {
    void onEnd();
}
