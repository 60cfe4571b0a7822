package unnamed;

/**
 * Forwards both actions to the current listener; a null listener makes each call a no-op.
 */
public final class ForwardingHandler implements Lifecycle2 {
   public ImageResource listener;

   @Override
   public void release() {
      Overlay l = this.listener;
      if (l != null) {
         l.release();
      }
   }

   @Override
   public void refresh() {
      ImageResource l = this.listener;
      if (l != null) {
         l.updateWith(null);
      }
   }

   /** The same as release (RetainTask pauses each road's image before retaining it). */
   public void pause() {
      release();
   }
}
