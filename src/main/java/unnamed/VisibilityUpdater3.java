/*
 * Listens to a payment screen. perform hides the default, card and link panels, then shows the one
 * that matches the selected payment method. refresh hands null to the installer's waiting
 * callback, and closing the popup calls refresh.
 */
package unnamed;

public final class VisibilityUpdater3 implements CloseListener, Refreshable5 {
   public final PaymentScreen owner;

   public VisibilityUpdater3(PaymentScreen paymentScreen) {
      this.owner = paymentScreen;
   }

   @Override
   public final void refresh() {
      // Does nothing when the installer holds no callback.
      ResultDeserializer tcs = (ResultDeserializer)((Installer)this.owner.installerRef.value).callback;
      if (tcs != null) {
         ((TaggedCallback2)tcs.future.callback).onResult(null);
      }
   }

   @Override
   public final void perform() {
      this.owner.defaultPanel.setVisibility(Visibility.INVISIBLE_GONE);
      this.owner.cardPanel.setVisibility(Visibility.INVISIBLE_GONE);
      this.owner.linkPanel.setVisibility(Visibility.INVISIBLE_GONE);
      // No selection (an index below 0), or a method that is neither a card nor a link, shows the
      // default panel.
      int selectedIndex = this.owner.methodChooser.selectedIndex;
      if (selectedIndex >= 0) {
         ValueKey method = (ValueKey) this.owner.methods.get(selectedIndex);
         if (method instanceof CardItem) {
            this.owner.cardPanel.setVisibility(Visibility.VISIBLE);
         } else if (method instanceof LinkItem) {
            this.owner.linkPanel.setVisibility(Visibility.VISIBLE);
         } else {
            this.owner.defaultPanel.setVisibility(Visibility.VISIBLE);
         }
      } else {
         this.owner.defaultPanel.setVisibility(Visibility.VISIBLE);
      }
   }

   /** Closing the payment popup ends it without a purchase: the waiting callback gets null. */
   @Override
   public final void onClose() {
      this.refresh();
   }
}
