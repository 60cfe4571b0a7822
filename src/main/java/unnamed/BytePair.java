package unnamed;

/**
 * Two byte arrays stored side by side; PayloadCodec reads and writes first, then second.
 */
public final class BytePair {
    public byte[] first;
    public byte[] second;
}
