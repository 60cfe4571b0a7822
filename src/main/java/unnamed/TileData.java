package unnamed;

/**
 * The tile part a TileHolder carries (TileHolder.tileData). No code reads or writes a member of it
 * yet, so it declares none.
 */
public final class TileData {
}
