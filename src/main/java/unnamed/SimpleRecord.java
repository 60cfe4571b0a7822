package unnamed;

/**
 * The record that the province collection keeps with the world (SpriteStatsCache.record, saved by
 * TypeCodec5 kind 1 after the storage entry). No code reads or sets a member of it, so it holds no
 * field; its codec (RecordCodec kind 30, the next kind that codec did not use) writes an empty block
 * and reads a new record back, so a saved world loads with the record in place (removeNation
 * expects it).
 */
public final class SimpleRecord {
    public static final RecordCodec CODEC = new RecordCodec((byte) 30);
}
