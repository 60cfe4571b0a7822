package unnamed;

/**
 * A value that is one region and nothing else, stored under TaggedValueCodec3 kind 8 as the
 * region's own serialized form (like DelegatingUpdater, kind 11, without its offset).
 */
public final class PlayerWrapper {
    public Region region;
}
