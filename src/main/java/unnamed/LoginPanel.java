package unnamed;

public final class LoginPanel extends AbstractRequest {

    public static final AnimatedText DEFAULT_STYLE;
    public static final String SEPARATOR;
    /** The key the panel's factory (KindedFactoryA) is registered under: the request's shared key. */
    public static final StageFactory2 KEY = AbstractRequest.defaults;

    static {
        // frames and resolver are read but only frames is used; the animated text steps every 100
        // ms.
        CharSequence[] frames = AnimatedText.EQUALS_FRAMES;
        Context4 resolver = MarkupText.dictionary;
        DEFAULT_STYLE = AppContext.createAnimatedText(frames, 100L);
        SEPARATOR = StringUtils.repeatChar('\u00D7', 6);
    }

    public LoginState loginState;
    public AccountEntry account;
    public MapTexture texture;
    /**
     * The session whose account the panel shows and edits: the current one when it is built (as
     * ClientHolder takes it), until the settings screen sets its own (CommPanel).
     */
    public NetworkComponentsProvider session = ClientState.session;
    /** Told to refresh when the account shown changes (the profile screen sets its kick handler here). */
    public Refreshable6 handler;
    /** The own node of the account shown (CommPanel sets it with the session). */
    public MapTexture node;
    /**
     * The box the personal data fields are laid out in; CommPanel sets its content and visibility.
     * It is the panel's last box (statusPanel), which nothing else fills.
     */
    public DecoratedContainer personalBox;
    /** The label with the name of the account shown (CommPanel sets it with the node). */
    public AccountNameLabel nameLabel;
    /** The user whose verification request the account page asks the app model's service for (TaskCallback5 kind 1). */
    public MapTexture userId;

    public final BoxLayoutPanel content;
    @Override
	public final Content getContent() {
        return content;
    }

    /** The view that a crossfading container shows for the panel (BaseScreen2.init): its content box. */
    @Override
    public final Content createView() {
        return content;
    }

    public final TextWidget2 iconLabel;

    public final DynamicLabel loginItem;

    public final DynamicStateButton verifyItem;

    public final Button manageItem;

    public final DecoratedContainer statusPanel;

    /**
     * The personal data row's buttons that the comm panel lays out in the personal box, 140 wide
     * as the profile's buttons: Verify (verifyItem), only for unverified peers, and Manage
     * (manageItem: the collected data and the account's erasing).
     */
    public final DynamicStateButton primaryField;
    public final Button secondaryField;

    public LoginPanel(IconLinkResolver phy) {
        super(phy, (byte) 9);
        // Vertical box with 16 units between children; the credentials row is added first and the
        // status panel last.
        content = AppHelpers.createVerticalBoxSpaced(16);

        IconLabelView image = AppContext.instance.createIconLabelView();
        AbstractLayoutSpec abstractIcon1 = AppHelpers.createGlyphShape('\u270F', 16.0F, 16.0F);
        ScaledImageDrawable iconDrawable1 = new ScaledImageDrawable(abstractIcon1, 0xffd0d0d0);
        Button button1 = new Button(image, null, iconDrawable1, null);
        // Actions 0 and 1 belong to the edit buttons of the username and password rows; 2 and 3
        // belong to Verify and Manage.
        button1.action = new CollectedDataTask(this, (byte) 0);

        IconLabelView image2 = AppContext.instance.createIconLabelView();
        AbstractLayoutSpec abstractIcon2 = AppHelpers.createGlyphShape('\u270F', 16.0F, 16.0F);
        ScaledImageDrawable iconDrawable2 = new ScaledImageDrawable(abstractIcon2, 0xffd0d0d0);
        Button button2 = new Button(image2, null, iconDrawable2, null);
        button2.action = new CollectedDataTask(this, (byte) 1);

        SelectionPanel style = AppContext.instance.createStyle();
        style.color = 0xff00ff00;
        loginItem = new DynamicLabel(this, style, (byte) 10);
        // The login label is the label with the account's name that the settings screen sets.
        nameLabel = new AccountNameLabel(loginItem);

        SelectionPanel style2 = AppContext.instance.createStyle();
        iconLabel = new TextWidget2(style2, DEFAULT_STYLE);

        ExtendedFsView button = AppContext.instance.createFileView();

        SelectionPanel style3 = AppContext.instance.createStyle();
        TextWidget2 label = new TextWidget2(style3, LogSettings.logger.translate("LoginUsername[i18n]: Login Username") + ":");

        // The pattern string has one character per cell; the dash appears to mark the column that
        // stretches, five cells for row one and four for row two.
        Content row1_1 = UiUtils.createRowWithPadding(label, label, 0x80ffffff);
        Content row1_2 = AppHelpers.createHorizontalSpacer(5);
        Content row1_3 = AppHelpers.createRightMiddleBox(loginItem);

        Content row1_4 = AppHelpers.createHorizontalSpacer(8);
        Content[] row1_5 = new Content[] {row1_1, row1_2, row1_3, row1_4, button1};
        GameDisplayOptionsPanel gridLayout1 = new GameDisplayOptionsPanel("-....", row1_5, (byte) 1);

        SelectionPanel style4 = AppContext.instance.createStyle();
        TextWidget2 label2 = new TextWidget2(style4, LogSettings.logger.translate("Password[i18n]: Password") + ": ");
        Content row2_1 = AppHelpers.createColorBox(0x80ffffff, label2);
        Content row2_2 = AppHelpers.createLeftMiddleBox(row2_1);

        Content row2_3 = GameUtils2.createIdentity(iconLabel, iconLabel);

        Content row2_4 = AppHelpers.createHorizontalSpacer(8);
        Content[] row2_5 = new Content[] { row2_2, row2_3, row2_4, button2};
        GameDisplayOptionsPanel gridLayout2 = new GameDisplayOptionsPanel(".-..", row2_5, (byte) 1);

        Content[] gridRows = new Content[] {gridLayout1, gridLayout2};
        // Two rows stacked in one grid so the columns of both rows line up.
        GameDisplayOptionsPanel gridLayout3 = new GameDisplayOptionsPanel("..", gridRows, (byte) 2);

        LayoutWrapper creds = AppHelpers.createLeftPaddingBox(8, gridLayout3);
        content.addChild(new DecoratedContainer(button, creds, (byte) 1), true);

        IconLabelView image1 = AppContext.instance.createIconLabelView();
        verifyItem = new DynamicStateButton(this, image1, LogSettings.logger.translate("Verify[i18n]: Verify") + "...", (byte) 6);
        verifyItem.action = new CollectedDataTask(this, (byte) 2);

        IconLabelView image3 = AppContext.instance.createIconLabelView();
        manageItem = new Button(image3, LogSettings.logger.translate("Manage[i18n]: Manage") + "...", null, null);
        manageItem.action = new CollectedDataTask(this, (byte) 3);

        ExtendedFsView button4 = AppContext.instance.createFileView();
        statusPanel = new DecoratedContainer(button4, (byte) 1);
        personalBox = statusPanel;
        primaryField = verifyItem;
        secondaryField = manageItem;

        content.addChild(statusPanel, false);
    }

}
