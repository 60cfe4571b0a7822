/*
 * Responds to a coin-payment dialog according to mode, and both branches close the dialog first.
 * Mode 0 compares the cashier's balance of the default product with the dialog's cost. It then
 * either opens the loading popup or calls onCancel on the popup callback. Every other mode calls
 * onComplete2 instead.
 */
package unnamed;

public final class ActionTask3 extends BaseAction {
     public final byte mode;
    public final PayWithCoinsDialog task;

    public ActionTask3(PayWithCoinsDialog task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void perform() {
        switch (this.mode) {
            case 0 -> {
                var task = this.task;
                var dialogModel = task.dialog;
                dialogModel.close();
                var session = task.currency;
                var inventoryComponent = ((ServiceRegistry)session.iconProvider).cashier;
                var diamondTypeEnum = PurchaseRecord2.DEFAULT_PRODUCT;
                long diamondCount = inventoryComponent.getBalance(diamondTypeEnum);
                // Balance too low: show the loading flow instead of paying
                if (diamondCount < task.cost) {
                    // The loading popup gets an ActionAdapter with mode 8, and the return skips
                    // the callback. The test is strict: balance 9 with cost 10 opens the popup,
                    // while balance 10 with cost 10 reaches onCancel.
                    PopupScreen.showLoading(((ServiceRegistry)session.iconProvider).cashier, new ActionAdapter(this, (byte) 8), null, diamondTypeEnum);
                    return;
                }

                var callback = (Listener3) ((PopupScreen)task.payment.target).callback;
                // The callback may be null, and then nothing is notified.
                if (callback != null) {
                    callback.onCancel();
                }
            }

            default -> {
                var task = this.task;
                var dialogModel = task.dialog;
                dialogModel.close();

                var callback = (Listener3) ((PopupScreen)task.payment.target).callback;
                if (callback != null) {
                    callback.onComplete2();
                }
            }
        }

    }
}
