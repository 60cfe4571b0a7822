package unnamed;

/**
 * A slot of a tile sheet: the columns from x to x + width on the sheet's single row, of the
 * given height, drawn as an icon of that sheet.
 */
public class TileRegion extends ImageDrawable {
   public final Texture texture;
   public final int x;

   public TileRegion(Texture texture, int x, int width, int height) {
      super(x, 0, width, height, texture);
      this.texture = texture;
      this.x = x;
   }
}
