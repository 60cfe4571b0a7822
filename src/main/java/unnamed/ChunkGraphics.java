package unnamed;

/**
 * The graphics of one chunk that ChunkLoadTask gives a drawing buffer of the chunk's size: it is
 * marked loaded once the buffer exists and disposed before the buffer is freed.
 */
public interface ChunkGraphics {

    int getWidth();

    int getHeight();

    /** Notes that the chunk's buffer now exists; ChunkLoadTask calls it before raising its flag. */
    void markLoaded();

    /** Frees what the chunk holds besides its buffer. */
    void dispose();
}
