package unnamed;

/**
 * Forwards both actions to the current listener; a null listener makes each call a no-op.
 */
public final class ForwardingHandler implements Lifecycle2 {
   public Region listener;

   @Override
   public void onAction() {
      Overlay l = this.listener;
      if (l != null) {
         l.onAction();
      }
   }

   @Override
   public void onSecondaryAction() {
      Region l = this.listener;
      if (l != null) {
         l.updateWith(null);
      }
   }
}
