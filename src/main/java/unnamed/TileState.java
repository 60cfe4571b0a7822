package unnamed;

/**
 * The state part a TileHolder carries (TileHolder.tileState). No code reads or writes a member of
 * it yet, so it declares none.
 */
public final class TileState {
}
