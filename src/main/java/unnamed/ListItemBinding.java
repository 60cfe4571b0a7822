/*
 * Input handler that sets a shown amount from session data, in one of two ways fixed by the
 * constructor used. With a ChatWidget it works out a delay for the pending purchase and then
 * delegates to the superclass. With a NetworkComponentsProvider it delegates first and then reads
 * the cashier's amount for the default product.
 */
package unnamed;

public final class ListItemBinding extends PlayerSetupScreen {
    public final byte kind;
    public final Object target;

    public ListItemBinding(ParentDirectoryItem item, NetworkComponentsProvider provider) {
        super(item, (byte) 0);
        this.kind = 1;
        this.target = provider;
    }

    public ListItemBinding(ChatWidget widget, ParentDirectoryItem item) {
        super(item, (byte) 0);
        this.kind = 0;
        this.target = widget;
    }

    @Override
    public final void onInput(Canvas canvas) {
        switch (this.kind) {
            case 0: {
                // Without a session the amount keeps its old value, but super.onInput still runs.
                NetworkComponentsProvider session = ClientState.session;
                if (session != null) {
                    EarningsSummary purchase = ((Inventory2) session.iconProvider).getPendingPurchase();
                    ChatWidget widget = (ChatWidget) this.target;
                    // A widget that is not busy sets the amount to 0.
                    setAmount(widget.busy ? AppHelpers.getUrlDelay(widget.localId, widget.inputField.getText(), purchase) : 0L);
                }

                super.onInput(canvas);
                return;
            }
            default: {
                // Here super.onInput runs before the amount is set, the reverse of kind 0.
                super.onInput(canvas);
                // Reads the provider given at construction, not ClientState.session.
                NetworkComponentsProvider provider = (NetworkComponentsProvider) this.target;
                setAmount(((ServiceRegistry) provider.iconProvider).cashier.amountOf(PurchaseRecord2.DEFAULT_PRODUCT));
                return;
            }
        }
    }
}
