/*
 * Acts on the product selection screen reached through the owner's purchase screen: kind 0 runs
 * the pending action of that screen's handler, and every other kind dismisses the handler.
 */
package unnamed;

public final class SelectionActionDispatcher extends RunOnceTask {
    public final byte kind;
    public final MultiActionCallback owner;

    public SelectionActionDispatcher(MultiActionCallback owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                // The chain of casts assumes the current inventory screen holds a Binding; a
                // null callback means nothing is run.
                Binding supplier = (Binding) ((PopupScreen) ((PurchaseScreen) owner.secondary).inventory.target).callback;
                if (supplier != null) {
                    final var rs = ((ProductSelectionScreen) ((ScreenSlot) supplier.owner).screen).handler;
                    // The handler's popup callback is read as a PendingAction; when it is null
                    // nothing executes.
                    final PendingAction callback = (PendingAction) ((PopupScreen) rs.target).callback;
                    if (callback != null) callback.execute();
                }
            }
            default -> {
                // Any kind other than 0 lands here and dismisses the handler; a null Binding
                // leaves everything as it is.
                Binding callback = (Binding) ((PopupScreen) ((PurchaseScreen) owner.secondary).inventory.target).callback;
                if (callback != null) {
                    ((ProductSelectionScreen) ((ScreenSlot) callback.owner).screen).handler.dismiss();
                }
            }
        }
    }
}
