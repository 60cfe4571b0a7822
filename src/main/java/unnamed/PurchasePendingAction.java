/*
 * On expiry, completes the pending operation held in the recorder's target. Kind 0 stops there,
 * while every other kind also shows a "Purchase Pending" message and keeps the returned popup as
 * the inventory's pendingRestore.
 */
package unnamed;

public final class PurchasePendingAction extends DeadlineChecker {
   public final byte kind;
   public final ActionRecorder state;

   public PurchasePendingAction(ActionRecorder state, byte kind) {
      super();
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void onExpired() {
      byte kind = this.kind;
      ActionRecorder state = this.state;
      switch(kind) {
         default:
            // The completion callback runs before the message is shown. The title and body go
            // through LogSettings.logger.translate, and the popup returned by showMessage is what
            // pendingRestore holds afterwards.
            String title = "PurchasePending[i18n]: Purchase Pending";
            ((OperationCallback)((SwitchCallback2)state.target).first).onComplete2();
            ((Inventory)((SwitchCallback2)state.target).listener).pendingRestore = GdxUtils.showMessage(
               MessageType.DEFAULT,
               LogSettings.logger.translate(title),
               LogSettings.logger.translate(
                  "PurchasePendingPleaseCompleteETC[i18n]: The purchase is pending. Please take the necessary steps to complete the purchase. It will be applied to your account once it finishes. If you are having troubles, press the [Restore...] button in the game to force-apply it to your account."
               )
            );
            break;
         case 0:
            ((OperationCallback)((SwitchCallback2)state.target).first).onComplete2();
      }
   }
}
