package unnamed;

/**
 * Starts with one reference; the GL texture is disposed when the last reference is released.
 */
public class RefCountedBitmap extends BlitForwarder implements Texture {
   public GlTexture owner;
   public int x;
   public int y;
   public final int width;
   public final int height;
   public int refCount;

   @Override
   public final void drawPiece(Canvas3 canvas, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, long animationTime) {
      canvas.drawGlyphs(this, x, y, w, h, srcX, srcY, srcW, srcH);
   }

   /**
    * When removeFromCache is true, the image cache state is also flushed on the last release.
    */
   public final void release(boolean removeFromCache) {
      // Extra releases go below zero and never dispose.
      if(--this.refCount == 0) {
         if(removeFromCache) {
            NestedScreen cache = GameUtils.imageCache;
            if(cache != null) {
               cache.flushState();
            }
         }

         this.owner.dispose();
      }

   }

   @Override
   public void release() {
      this.release(true);
   }

   /** The same as release(boolean), for subclasses that free more on the last release. */
   public final void releaseRef(boolean removeFromCache) {
      this.release(removeFromCache);
   }

   @Override
   public final void retain() {
      ++this.refCount;
   }

   @Override
   public final int getPixelWidth() {
      return this.width;
   }

   @Override
   public final int getOffsetFor(int value) {
      return LayoutBase.inverseProportion(value, this.width, this.height);
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final int getSizeFor(int value) {
      return LayoutBase.scaleProportionally(value, this.width, this.height);
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getPixelHeight() {
      return this.height;
   }

   public RefCountedBitmap(GlTexture texture, int x, int y, int width, int height) {
      this.owner = texture;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.refCount = 1;
   }

   /**
    * Brings what is drawn from this texture up to date after its pixels changed outside the canvas:
    * what the window's canvas queued is drawn first and the texture is bound anew by the next draw.
    */
   public void reset() {
      NestedScreen cache = GameUtils.imageCache;
      if(cache != null) {
         cache.flush();
      }
   }

   /** Takes a hold again, the same as retain; a wrapper hands its own refresh on with this. */
   public final void reload() {
      retain();
   }
}
