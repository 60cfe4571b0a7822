package unnamed;

/**
 * The slot of one map tile kind on the map tile sheet (GameScene.finish() cuts one per kind, in
 * kind order).
 */
public final class MapTileRegion extends TileRegion {
   public final IconId tile;

   public MapTileRegion(Texture texture, int x, int width, int height, IconId tile) {
      super(texture, x, width, height);
      this.tile = tile;
   }
}
