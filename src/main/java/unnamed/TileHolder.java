/*
 * Pairs a tile's data and state, with a shared codec built with kind 22.
 */
package unnamed;

public final class TileHolder {
  public static final Codec CODEC = new TileHolderCodec((byte) 22);
  public TileData tileData;
  public TileState tileState;
}
