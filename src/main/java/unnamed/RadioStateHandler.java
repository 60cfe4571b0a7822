/*
 * Sends events from several listener interfaces (region, int value, task run, tick and close) to
 * one action: refreshing the owner purchase form's state. The kind is read only in onTick, where
 * both branches refresh as well, so every event has the same effect.
 */
package unnamed;

public final class RadioStateHandler implements Task3, CloseListener, TickListener, IntCallback, RegionListener {
   public final byte kind;
   public final PurchaseFormPanel owner;

   public RadioStateHandler(PurchaseFormPanel owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onRegion(ImageResource region) {
      this.owner.formState.refresh();
   }

   @Override
   public final void onValue(int value) {
      this.owner.formState.refresh();
   }

   @Override
   public final void execute2() {
      this.owner.formState.refresh();
   }

   @Override
   public final void onTick() {
      var kind = this.kind;
      PurchaseFormPanel owner = this.owner;
      switch (kind) {
         default:
            owner.formState.refresh();
            return;
         case 1:
            owner.formState.refresh();
      }
   }

   /** A choice changed: like every other event, it refreshes the form state. */
   @Override
   public final void onClose() {
      this.owner.formState.refresh();
   }
}
