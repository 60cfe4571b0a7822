package unnamed;

/**
 * Forwards both actions to the current listener; a null listener makes each call a no-op.
 */
public final class ForwardingHandler implements Lifecycle2 {
   public Region listener;

   @Override
   public void release() {
      Overlay l = this.listener;
      if (l != null) {
         l.release();
      }
   }

   @Override
   public void refresh() {
      Region l = this.listener;
      if (l != null) {
         l.updateWith(null);
      }
   }
}
