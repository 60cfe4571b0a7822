package unnamed;

/**
 * Bytes stored as they are.
 */
public final class RawBytes {
    public byte[] data;
}
