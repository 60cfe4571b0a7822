package unnamed;

/**
 * The map tile sheet cut into slots, indexed like the tile kinds; GameScene.finish() fills it.
 */
public final class MapTiles {
   public static TileRegion[] regions;

   private MapTiles() {
   }
}
