package unnamed;

/**
 * A seed and the time it was taken at, as TypedCodec kind 3 reads and writes them (the seed
 * first, then the time).
 */
public final class Stamp {
    public SeedHolder seed;
    public long time;
}
