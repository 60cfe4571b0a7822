package unnamed;

/**
 * The bytes that a download holds in memory and has not yet written (Download.buffer); a
 * progress label counts length as already loaded.
 */
public final class ChunkBuffer {

    public int length;
}
