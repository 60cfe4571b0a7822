package unnamed;

/**
 * A slot of a tile sheet: the columns from x to x + width on the sheet's single row, of the
 * given height.
 */
public class TileRegion {
   public final Texture texture;
   public final int x;
   public final int width;
   public final int height;

   public TileRegion(Texture texture, int x, int width, int height) {
      this.texture = texture;
      this.x = x;
      this.width = width;
      this.height = height;
   }
}
