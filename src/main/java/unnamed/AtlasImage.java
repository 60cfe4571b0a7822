/*
 * A reference-counted region of a packed texture atlas. When the last reference is released, the
 * region gives up its block on the atlas page. If no regions then remain on any page, the atlas
 * texture is released too, and the atlas is taken out of its name's children.
 */
package unnamed;

public final class AtlasImage extends RefCountedBitmap {
   public final TextureAtlasPacker atlas;

   public AtlasImage(TextureAtlasPacker textureAtlasPacker, GlTexture texture, int left, int top, int width, int height) {
      super(texture, left, top, width, height);
      this.atlas = textureAtlasPacker;
   }

   @Override
   public final void release() {
      // Only the release that brings the count to exactly zero does any work; earlier releases
      // just decrement.
      if(--this.refCount == 0) {
         TextureAtlasPacker atlas = this.atlas;
         TagInfo name = atlas.name;

         // Scans every page's blocks for the one owned by this image. Owner is cleared before the
         // region count is taken, so this block no longer counts toward it.
         for(int pageIndex = 0; pageIndex < atlas.pages.size; ++pageIndex) {
            SpriteSheetPacker block = (SpriteSheetPacker)atlas.pages.get(pageIndex);

            for(int blockIndex = 0; blockIndex < block.blocks.size; ++blockIndex) {
               Bounds2 item = (Bounds2)block.blocks.get(blockIndex);
               if(item.owner == this) {
                  item.owner = null;
                  // last region gone: release the whole atlas texture
                  if(TextureAtlasPacker.countRegions(atlas.pages) == 0) {
                     atlas.texture.release();
                     atlas.texture = null;
                     name.children.remove(atlas);
                  }

                  return;
               }
            }
         }

         // Reached only when no block on any page names this image as owner. Nothing is freed, and
         // a warning is logged with the atlas name and the size, e.g. "32x16".
         String label = String.valueOf(name);
         String size = this.width + "x" + this.height;
         AppHelpers.logWarning("Error removing atlas image for \"" + label + "\": it\'s already removed (" + size + ").");
      }
   }
}
