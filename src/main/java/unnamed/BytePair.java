package unnamed;

/**
 * Two byte arrays stored together.
 */
public final class BytePair {
    public byte[] first;
    public byte[] second;
}
