package unnamed;

/**
 * Result handler of the "Special ID" dialog of a purchase form (DeferredAction7 kind 1): Create
 * (index 0) adds a special-ID row for the market chosen in the combo; every choice closes the
 * dialog.
 */
public final class SpecialIdDialogHandler implements ValueListener3 {
    /** The DeferredAction7 whose second object is the purchase form. */
    public final DeferredAction7 action;
    /** The markets offered, in combo order: combo index i stands for markets[i]. */
    public final ObjectList markets;
    public final SelectBox marketCombo;
    public final Dialog dialog;

    public SpecialIdDialogHandler(DeferredAction7 action, ObjectList markets, SelectBox marketCombo, Dialog dialog) {
        this.action = action;
        this.markets = markets;
        this.marketCombo = marketCombo;
        this.dialog = dialog;
    }

    @Override
    public void onIndex(int index) {
        if (index == 0) {
            int selected = this.marketCombo.selectedIndex;
            if (selected >= 0 && selected < this.markets.size) {
                PurchaseFormPanel form = (PurchaseFormPanel) this.action.second;
                // A null value lets the form fill in the platform's ID template.
                form.addSpecialIdRow((StorePlatform) this.markets.get(selected), null);
            }
        }
        this.dialog.close();
    }

    @Override
    public void refresh() {
        // The dialog has no state that follows the form while it is open.
    }
}
