/*
 * Builds a coin payment dialog. A title row holds the cost text and the product's coin icon. A
 * padded box holds a localized cost caption with the cost value, a not-enough-coins warning, and
 * Confirm and Cancel buttons. The buttons run ActionTask3 kinds 0 and 1 on this screen, and the
 * dialog's refresher is a KeyboardSkin on it. The constructor leaves costField and costLabel
 * without text and cost at zero. layoutContent installs the dialog and refreshes Confirm on every
 * layout.
 */
package unnamed;

public final class PayWithCoinsDialog extends CoinsScreenBase {
    public static final TaskFactory DIALOG_LAYOUT = new TaskFactory((byte) 29);
    /**
     * Field initializers run before the constructor body, so currency already holds
     * ClientState.session when the body uses it to find the product record.
     */
    public final NetworkComponentsProvider currency = ClientState.session;
    public KeyboardSkin payment;
    public final BoxLayoutPanel buttonRow;
    public final Button confirmButton;
    public long cost;
    public final TextWidget2 costField;
    public final TextWidget2 costLabel;
    public final OptionPanel dialog;

    public PayWithCoinsDialog(IconLinkResolver resolver) {
        super(resolver, (byte) 9);
        // Only this record's status image is used, as the 40 by 40 coin icon at the right of the
        // title row.
        PurchaseRecord2 record = ((ServiceRegistry) this.currency.iconProvider).cashier.find(PurchaseRecord2.DEFAULT_PRODUCT);
        BoxLayoutPanel box = AppHelpers.createVerticalBoxSpaced(8);
        SelectionPanel titleStyle = AppContext.current.newStyle();
        this.costField = new TextWidget2(titleStyle);
        RadialProgressView leftSpacer = AppHelpers.createHorizontalSpacer(5);
        RadialProgressView rightSpacer = AppHelpers.createHorizontalSpacer(5);
        ImageResource coinIcon = record.status;
        Content[] titleRow = {leftSpacer, this.costField, rightSpacer, AppHelpers.createRightTopBox(AppHelpers.createFilledBox(new ImageContent(coinIcon), 40, 40))};
        box.addChild(new GameDisplayOptionsPanel(".-..", titleRow, (byte) 1), false);
        box.addChild(AppHelpers.createEmptySpacer(), true);
        BoxLayoutPanel costBox = AppHelpers.createVerticalBoxSpaced(6);
        ExtendedFsView coinsButton = AppContext.current.getCoinsButton();
        ComponentHandle costPadding = AppHelpers.createFourSidedBox(20, costBox);
        box.addChild(new ControlBase(coinsButton, costPadding, (byte) 1), false);
        SelectionPanel costStyle = AppContext.current.newStyle();
        this.costLabel = new TextWidget2(costStyle);
        SelectionPanel captionStyle = AppContext.current.newStyle();
        StringBuilder builder = new StringBuilder();
        String costCaption = Formatter.format(LogSettings.logger, "Cost[i18n]: Cost", builder, ":");
        Content[] costRow = {AppHelpers.createColorBox(-2130706433, new TextWidget2(captionStyle, costCaption)), AppHelpers.createEmptySpacer(), this.costLabel};
        costBox.addChild(new GameDisplayOptionsPanel(".-.", costRow, (byte) 1), false);
        // buttonRow holds a 12-pixel spacer and the warning text; the two buttons go into
        // buttonBox, which is added to the outer box.
        this.buttonRow = AppHelpers.createVerticalBoxSpaced(4);
        costBox.addChild(this.buttonRow, false);
        this.buttonRow.addChild(AppHelpers.createVerticalSpacer(12), false);
        SelectionPanel warningStyle = AppContext.current.newStyle();
        warningStyle.color = -42983;
        String warningText = LogSettings.logger.localize("NotEnoughCoinsPurchaseETC[i18n]: You do not have enough coins, please select [Confirm] to purchase more coins first.");
        this.buttonRow.addChild(new TextWidget2(warningStyle, warningText), false);
        BoxLayoutPanel buttonBox = AppHelpers.createHorizontalBoxSpaced(4);
        box.addChild(AppHelpers.createFillXMiddleBox(buttonBox), false);
        IconLabelView buttonStyle = AppContext.current.newButtonStyle();
        String confirmText = LogSettings.logger.localize("Confirm[i18n]: Confirm");
        this.confirmButton = new Button(buttonStyle, confirmText, null, null);
        // Confirm starts as enabled and highlighted; layoutContent calls refresh on it after each
        // layout.
        this.confirmButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        this.confirmButton.action = new ActionTask3(this, (byte) 0);
        // Both buttons are added with true, the same flag the outer box's empty spacer gets.
        buttonBox.addChild(this.confirmButton, true);
        String cancelText = LogSettings.logger.localize("Cancel[i18n]: Cancel");
        Button cancelButton = new Button(cancelText);
        cancelButton.action = new ActionTask3(this, (byte) 1);
        buttonBox.addChild(cancelButton, true);
        ChildWidget frame = AppContext.current.newFrame();
        this.dialog = new OptionPanel(frame, null, null, null);
        this.dialog.title = LogSettings.logger.localize("PayWithCoins[i18n]: Pay with Coins");
        this.dialog.setContent(AppHelpers.createFilledBox(box, 420, 340));
        this.dialog.refresher = new KeyboardSkin(this, (byte) 9);
    }

    @Override
    public final void layoutContent(TextLayout2 w, int i1, int i2) {
        w.setChild(this.dialog);
        this.confirmButton.refresh();
    }
}
