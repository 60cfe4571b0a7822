/*
 * A tile layer that counts references to its owner's backing frame texture. The count starts at
 * one and retain adds one; the release that brings it to zero calls release on that texture and
 * clears the owner's frame.
 */
package unnamed;

public final class SharedTexture extends TileLayer {
   public final MovieFrame owner;
   public int refCount;

   public SharedTexture(MovieFrame owner, Texture texture, int x, int y, int width, int height, int offsetX, int offsetY) {
      super(texture, x, y, width, height, offsetX, offsetY);
      this.refCount = 1;
      this.owner = owner;
   }

   @Override
   public final void release() {
      --this.refCount;
      if(this.refCount == 0) {
         MovieFrame frame = this.owner;
         ((Texture)frame.backingFrame.source).release();
         frame.backingFrame = null;
      }

   }

   @Override
   public final void retain() {
      ++this.refCount;
   }
}
