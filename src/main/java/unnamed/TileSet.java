/*
 * Holds three textures, releases each one still set on dispose, and cuts the third texture into
 * six equal tiles.
 */
package unnamed;

public final class TileSet implements DisposableResource {
   public static final ModeDispatcher2 TYPE = new ModeDispatcher2((byte) 4);
   public Texture primary;
   public Texture secondary;
   public Texture tertiary;

   // The tertiary texture is a horizontal strip of six equally wide tiles
   public final ImageDrawable getTile(int index) {
      Texture texture = this.tertiary;
      RefCountedBitmap bitmap = (RefCountedBitmap) texture;
      // This is integer division: a 600-wide strip gives 100-wide tiles, so tile 2 starts at x
      // 200. A 605-wide strip also gives 100-wide tiles, leaving the last 5 columns unused.
      int tileWidth = bitmap.width / 6;
      int height = bitmap.height;
      return new ImageDrawable(index * tileWidth, 0, tileWidth, height, texture);
   }

   @Override
   public final void dispose() {
      Texture texture = this.primary;
      if (texture != null) {
         texture.release();
         // Cleared after release, so a second dispose releases nothing.
         this.primary = null;
      }

      texture = this.secondary;
      if (texture != null) {
         texture.release();
         this.secondary = null;
      }

      texture = this.tertiary;
      if (texture != null) {
         texture.release();
         this.tertiary = null;
      }
   }

   @Override
   public final ModeDispatcher2 getType() {
      return TYPE;
   }
}
