package unnamed;

public final class PaymentScreen extends CoinsScreenBase {
    /**
     * The shared style factory uses type code 8.
     */
    public static final TaskFactory DEFAULT_STYLE = new TaskFactory((byte) 8);
    public ItemState itemState; public ObjectList items; public SelectBox productSelect; public RadialProgressView progressView; public ColumnLayout leftColumn, rightColumn; public TextBuffer titleText, descriptionText; public SelectBox quantitySelect; public int quantity; public SelectBox regionSelect; public TextBuffer firstNameText, lastNameText, emailText, addressText, cityText, postalCodeText, countryText; public TextEditor noteEditor; public ChessPanel chessPanel; public TextWidget2 statusText; public Button buyButton;

    public OptionPanel optionPanel; public ActionHandler7 actionHandler;
    public MetaSaleChannel saleChannel;
    public String productId; public MapTexture productImage; public String orderId;

    // The card form that ComponentFactory4 builds: the expiry year list starts at firstYear.
    public SelectBox cardType, expiryYear, expiryMonth;
    public TextBuffer cardNumber, cvc, fullName, email, phone, address1, address2, city, zip;
    public int firstYear;
    public TextEditor country;
    public ScopedView countryPicker;
    public Label countryLabel;
    public RadialProgressView topSpacer;
    public ColumnLayout formLayout, hintLayout;
    public Button purchaseButton;
    /** The panels of the method chosen: card, link, or the default one (VisibilityUpdater3). */
    public Content defaultPanel, cardPanel, linkPanel;
    /** The note under the item, saying that the payment is securely authorized. */
    public TextWidget2 securityNote;
    /** The slot of the installer whose callback hears a null result when the method panels refresh (VisibilityUpdater3). */
    public ValueSlot installerRef;
    public OptionPanel dialog;
    /**
     * The close button of the payment window (the frame button of dialog): a running purchase
     * disables it, and its result or failure enables it again.
     */
    public Button closeButton;

    // The purchase form that TaggedCallback3 fills from the sale's first contact: the card form's
    // fields above (cardType is its method box), and the second phone that ComponentFactory4 builds with them.
    public ActionHandler7 callback;
    public SelectBox methodChooser;
    public AbstractTextEditor secondPhoneField;
    public String purchaseId, purchaseLabel;
    public MapTexture user;
    public ItemState item;
    /** The payment keys, parallel to the options of methodBox. */
    public ObjectList methods;

    // What the payment request sends.
    public PaymentState state;
    public PaymentService service;
    /**
     * The sale channel being paid through, under the name Listener2 kind 8 reads it by: its listener
     * (the channel's account) holds the pending order that the order is left on and submitted with.
     * TaggedCallback3 kind 2 sets it with source.
     */
    public MetaSaleChannel cart;
    /**
     * The sale channel the form is filled from (TaggedCallback3 kind 2 reads its account's billing
     * contact), whose account the payment checks the user against. The screen's delegate stays the
     * context it was built in (PurchaseCallback reads it as one).
     */
    public MetaSaleChannel source;
    /**
     * The view of the item being paid for, which the purchase form fills (TaggedCallback3); the
     * form's layout (ComponentFactory4) does not place it yet.
     */
    public final PaymentItemView itemView = new PaymentItemView();
    public String token, locale;
    public MapTexture userId;

    @Override
    public final void drawOverlay(TextLayout2 b, int x, int y) { b.render(optionPanel); }

    public final void showPaymentResult(Purchase2 p) {
        // A non-null purchase means payment succeeded, and a success dialog with a follow-up
        // action is shown.
        if (p != null) {
            GdxUtils.showMessageWithCallback(MessageType.SUCCESS, LogSettings.logger.translate("PaymentSuccessful[i18n]: Payment Successful"),
                                      LogSettings.logger.translate("PaymentSuccessfulETC[i18n]: You have successfully completed the payment. We have sent an order confirmation to the email address you provided."), new PaymentSuccessAction(this, p));
        } else {
            // A null purchase is reported as incomplete, and the task with code 3 runs after the
            // message.
            GdxUtils.showMessageWithCallback(MessageType.FAILURE, LogSettings.logger.translate("PurchaseIncomplete[i18n]: Purchase Incomplete"),
                                      LogSettings.logger.translate("PurchaseIncompleteETC[i18n]: Your purchase was incomplete and no valid payment has been found."), new ActionTask2(this, (byte) 3));
        }
    }

    public PaymentScreen(Object payload, byte type) { super(payload, type); }
}
