package unnamed;

/**
 * Listens on the payment screen in two places. As the card-type box's controller it shows the
 * card form when a card method is chosen and the purchase hint for any other method, the same
 * test the Purchase button makes (Listener2 kind 8); both stay gone while nothing is chosen. As
 * the payment dialog's refresher, closing the dialog ends the payment without a purchase, as the
 * incomplete-purchase message does (ActionTask2 kind 3).
 */
public final class PaymentListener implements CloseListener, Refreshable5 {
    public final PaymentScreen screen;

    public PaymentListener(PaymentScreen screen) {
        this.screen = screen;
    }

    /** A change of the card type: the form and the hint follow the chosen payment method. */
    @Override
    public final void onClose() {
        int selectedIndex = screen.cardType.selectedIndex;
        ObjectList methods = screen.methods;
        // screen.methods runs parallel to the options of the box; an index outside it chooses
        // nothing.
        if (selectedIndex < 0 || methods == null || selectedIndex >= methods.size) {
            screen.formLayout.setVisibility(Visibility.INVISIBLE_GONE);
            screen.hintLayout.setVisibility(Visibility.INVISIBLE_GONE);
            return;
        }
        boolean card = methods.get(selectedIndex) instanceof CardItem;
        screen.formLayout.setVisibility(card ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        screen.hintLayout.setVisibility(card ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    }

    /**
     * The dialog's close ends the payment with no purchase; the card-type box's refresh shows the
     * form for its choice again.
     */
    @Override
    public final void refresh() {
        OptionPanel dialog = this.screen.dialog;
        if (dialog != null && dialog.refresher == this) {
            new ActionTask2(this.screen, (byte) 3).run();
        } else {
            onClose();
        }
    }
}
