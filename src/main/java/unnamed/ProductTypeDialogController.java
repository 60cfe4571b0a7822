package unnamed;

/**
 * Shows a dialog to pick the product type to create, and on a message queues a download status
 * task on the app scheduler.
 */
public final class ProductTypeDialogController implements MessageListener2, Task2 {
    public final CallbackTask host;

    /**
     * What a created product refreshes (TaggedTask tag 29 on its update): the host's product
     * screen (handler) and the app session it loads the products of (payload), as the host's
     * completion (CallbackTask kind 8) holds them in context and listener.
     */
    public final MapActionsHolder actions;

    public ProductTypeDialogController(CallbackTask host) {
        this.host = host;
        this.actions = new MapActionsHolder(host.context, host.listener);
    }

    @Override
    public final void execute3() {
        TaggedTask taskWrapper = new TaggedTask(this, (byte) 29);
        CashModel scheduler = ((NetworkInitializer) ((NetworkComponentsProvider) host.listener).appContext).clock;
        ProductType[] productTypes = ProductType.VALUES;
        // The arrays are sized to every product type, but only the first three slots are filled;
        // any later slots stay null.
        ProductType[] types = new ProductType[productTypes.length];
        CharSequence[] typeNames = new CharSequence[productTypes.length];
        // The order here sets the mapping: the callback gets the chosen index into types, so names
        // and types must stay in the same positions.
        typeNames[0] = (types[0] = ProductType.CONSUMABLE_NOT).toString();
        typeNames[1] = (types[1] = ProductType.CONSUMABLE).toString();
        typeNames[2] = (types[2] = ProductType.MEMBERSHIP).toString();

        GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.localize("ProductType[i18n]: Product Type"),
                LogSettings.logger.localize("PleaseSelectProductTypeETC[i18n]: Please select the product type to create."),
                new ActionHandler11(types, scheduler, taskWrapper, (byte) 4, false), typeNames);
    }

    @Override
    public final void onMessage(String message) {
        StringBuilder sb = new StringBuilder();
        StatusMessage statusMessage = Formatter.buildMessage(LogSettings.logger, "downloading[i18n]: downloading", sb, "...", false);
        CashModel scheduler = ((NetworkInitializer) ((NetworkComponentsProvider) host.listener).appContext).clock;
        CallbackTask2 task = new CallbackTask2(this, statusMessage, (byte) 16);
        // The whole bargain history (positions 0 to Long.MAX_VALUE) is requested for the export.
        scheduler.history.enqueue(task, 0L, Long.MAX_VALUE, false);
    }
}
