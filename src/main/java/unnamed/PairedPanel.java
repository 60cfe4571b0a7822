package unnamed;

public final class PairedPanel implements Lifecycle2 {
   public ImageResource first;
   public ImageResource second;
   /** first (the resource's icon) under the names the nation, finance and diplomacy panels read it by; the readers set them with first. */
   public ImageResource image;
   public ImageResource icon;

   @Override
   public final void release() {
      // Both images are refreshed together, and clear() empties both, so the pair is never left
      // half updated.
      this.first.release();
      this.second.release();
   }

   @Override
   public final void refresh() {
      this.first.updateWith(null);
      this.second.updateWith(null);
   }

   /** The same as release (RetainTask pauses each map asset before retaining it). */
   public final void pause() {
      release();
   }
}
