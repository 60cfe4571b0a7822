package unnamed;

/**
 * A source of streams: one at a seed, a range of entries, or the whole source.
 */
public interface Entry2 {
    Reloadable getAt(int seed);

    Reloadable readRange(long minimum, long count);

    Reloadable open();
}
