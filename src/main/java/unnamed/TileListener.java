/*
 * Callback that receives the Effect of a tile after it changes.
 */
package unnamed;

public interface TileListener extends SoundMarker {
  void onTileChanged(Effect newTile);
}
