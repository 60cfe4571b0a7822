/*
 * Builds the profile screen: a ChoiceLayout with a single Account tab holding one FlexContainer.
 * The container holds, in order, the profile section, the login email field, the edit-profile and
 * edit-settings rows, and the inventory and purchase rows. Each button gets a ModeTask with its
 * own code from 0 to 6, and the email field targets an ActionHandler6. The field initializers run
 * after super(context) and before the constructor body, so session, owner and dispatcher all read
 * the theme that the superclass has already set.
 */
package unnamed;

public final class ProfileScreen2 extends ThemedScreen {
    public static final ElementFactory5 FACTORY = new ElementFactory5((byte) 10);

    public final BoxLayoutPanel content;
    public final ProfileHolder profileHolder;
    public final EmailField avatarPicker;
    /** The view over the login panel (avatarPicker), under the name the comm panel's User Settings tab reads it by. */
    public final EmailField details;
    /** The header in which the comm panel's User Settings tab shows the account, its pending request and its role style. */
    public final SettingsHeader header = new SettingsHeader();
    /** The app session that ThemedScreen keeps as its theme; the profile actions (ModeTask) read it as session. */
    public final NetworkComponentsProvider session = this.theme;
    /**
     * This is the same object as session, under a second name.
     */
    public final NetworkComponentsProvider owner = this.theme;
    /** Saves the profile for this screen's session (ActionHandler6.deliver reads it through ModeTask). */
    public final Dispatcher dispatcher = new Dispatcher(this.session, false);

    public ProfileScreen2(Context4 context, SplitPair pair) {
        super(context);
        this.content = UiFactory.stack(2);

        // Account section
        CanvasLayer canvasLayer = ThemeManager.theme.getCanvasLayer();
        ChoiceLayout tabContainer = new ChoiceLayout(canvasLayer, 8);
        this.content.addChild(tabContainer, true);

        ThemeFactory theme = AppContext.theme;
        FlexContainer container = new FlexContainer(BrushFactory.createBackground(theme, theme), 4, new MinYCondition(600));
        tabContainer.addItem(UiFactory.withInsets(container, 0, 0, 5, 0), Strings.instance.translate("Account[i18n]: Account"));

        // The object the context returns for DEFAULTS is cast; any other type throws
        // ClassCastException.
        ProfileSettingsScreen settings = (ProfileSettingsScreen) context.getCachedFont(ProfileSettingsScreen.DEFAULTS);
        profileHolder = new ProfileHolder(settings);
        // The app model's listener is registered on the profile settings when this screen is
        // built.
        Listener listener = ((AppModel) this.session.appContext).listener;
        settings.profileSettings.addListener(listener);

        ExtendedFsView profileHeader = AppContext.theme.sectionStyle();
        AlignedLayout alignedLayout = UiFactory.centered(profileHolder);
        container.setChildFlags(new ControlBase(profileHeader, alignedLayout, (byte) 1), false, true, true);

        LoginPanel loginPanel = (LoginPanel) context.getService(LoginPanel.KEY);
        EmailField emailField = new EmailField(loginPanel);
        PlayerKickHandler playerKickHandler = new PlayerKickHandler(emailField);
        // Assigning the handler replaces whatever handler the LoginPanel service held before.
        loginPanel.handler = playerKickHandler;
        // Both fields refer to the one EmailField.
        avatarPicker = details = emailField;

        ActionHandler6 handler = new ActionHandler6(this, (byte) 6);
        // Actions from the email field go to ActionHandler6 with code 6, a separate class from the
        // ModeTask buttons.
        avatarPicker.target = handler;
        container.addWeightedChild(avatarPicker);

        // Add the change avatar button
        String chooseLabel = TextUtils.translateWithSuffix(Strings.instance, "ChooseAnAvatar[i18n]: Choose an avatar", new StringBuilder(), "...");
        // The collapsed binding holds the Profile button (code 0); the avatar-image button (code
        // 1) stands beside it in the same row.
        ControlBinding avatarBinding = new ControlBinding(this, chooseLabel, (byte) 1);
        avatarBinding.setExpanded(false);

        Resources resources = ThemeManager.theme.getResources();
        String profileText = TextUtils.translateWithSuffix(Strings.instance, "Profile[i18n]: Profile", new StringBuilder(), "...");
        Button iconButton = new Button(resources, profileText, null, null);
        iconButton.action = new ModeTask(this, (byte) 0);
        avatarBinding.addButton(iconButton);

        // Add the change profile picture button
        Resources resources2 = ThemeManager.theme.getResources();
        // This button shows the pair's avatar image and has no text.
        Button button = new Button(resources2, null, pair.avatarImage, null);
        button.action = new ModeTask(this, (byte) 1);

        // Add the change settings button
        Resources resources3 = ThemeManager.theme.getResources();
        String settingsText = TextUtils.translateWithSuffix(Strings.instance, "Settings[i18n]: Settings", new StringBuilder(), "...");
        Button textButton = new Button(resources3, settingsText, null, null);
        textButton.action = new ModeTask(this, (byte) 2);

        ExtendedFsView editHeader = AppContext.theme.sectionStyle();
        StyleSheet editProfileStyle = ThemeManager.theme.getStyleSheet();
        String editProfileText = TextUtils.translateWithSuffix(Strings.instance, "EditTheProfile[i18n]: Edit the Profile", new StringBuilder(), ":");
        Label label = new Label(editProfileStyle, editProfileText);
        Element2[] profileChildren = {UiFactory.withLeftPadding(8, UiFactory.alignStart(UiFactory.withColor(-2130706433, label))), button, UiFactory.withWidth(140, avatarBinding)};
        ColumnLayout profileLayout = new ColumnLayout("-..", profileChildren, (byte) 1);

        StyleSheet editSettingsStyle = ThemeManager.theme.getStyleSheet();
        String settingsMenuText = TextUtils.translateWithSuffix(Strings.instance, "EditSettings[i18n]: Edit Settings", new StringBuilder(), ":");
        Label label2 = new Label(editSettingsStyle, settingsMenuText);
        Element2[] settingsChildren = {UiFactory.withLeftPadding(8, UiFactory.alignStart(UiFactory.withColor(-2130706433, label2))), UiFactory.withWidth(140, textButton)};

        // The profile row and the settings row are stacked into one section.
        ColumnLayout colLayout = new ColumnLayout("..", new Element2[]{profileLayout, new ColumnLayout("-.", settingsChildren, (byte) 1)}, (byte) 2);

        container.setChildFlags(new ControlBase(editHeader, colLayout, (byte) 1), false, false, false);

        // Add the payment icon
        Resources resources4 = ThemeManager.theme.getResources();
        // The "$" label is a literal and is not translated.
        Button paymentButton = new Button(resources4, "$", null, null);
        paymentButton.action = new ModeTask(this, (byte) 3);
        // Add the manage purchases button
        Resources resources5 = ThemeManager.theme.getResources();
        String productsText = TextUtils.translateWithSuffix(Strings.instance, "Products[i18n]: Products", new StringBuilder(), "...");
        Button productsButton = new Button(resources5, productsText, null, null);
        productsButton.action = new ModeTask(this, (byte) 4);
        // Add the restore purchases button
        Resources resources6 = ThemeManager.theme.getResources();
        String restoreText = TextUtils.translateWithSuffix(Strings.instance, "Restore[i18n]: Restore", new StringBuilder(), "...");
        Button restoreButton = new Button(resources6, restoreText, null, null);
        restoreButton.action = new ModeTask(this, (byte) 5);

        Element2 promoRow;

        // Add the redeem promo button, except on Apple devices
        if (GameContext.getPlatform().buildInfo.market != StorePlatform.APPLE) {
            Resources resources7 = ThemeManager.theme.getResources();
            String promoText = TextUtils.translateWithSuffix(Strings.instance, "Promo[i18n]: Promo", new StringBuilder(), "...");
            Button promoButton = new Button(resources7, promoText, null, null);
            promoButton.action = new ModeTask(this, (byte) 6);

            StyleSheet redeemStyle = ThemeManager.theme.getStyleSheet();
            String redeemText = TextUtils.translateWithSuffix(Strings.instance, "Redeem[i18n]: Redeem", new StringBuilder(), ":");
            Element2[] redeemChildren = {UiFactory.withColor(-2130706433, UiFactory.alignStart(new Label(redeemStyle, redeemText))), UiFactory.withWidth(140, promoButton)};
            promoRow = new ColumnLayout("-.", redeemChildren, (byte) 1);
        } else {
            promoRow = UiFactory.empty();
        }

        ExtendedFsView inventoryHeaderStyle = AppContext.theme.sectionStyle();
        StyleSheet inventoryText = ThemeManager.theme.getStyleSheet();
        String inventoryHeader = TextUtils.translateWithSuffix(Strings.instance, "Inventory[i18n]: Inventory", new StringBuilder(), ":");
        Element2[] inventoryChildren = {UiFactory.withColor(-2130706433, UiFactory.alignStart(new Label(inventoryText, inventoryHeader))), paymentButton, UiFactory.withWidth(140, productsButton)};
        ColumnLayout inventoryLayout = new ColumnLayout("-..", inventoryChildren, (byte) 1);

        StyleSheet fixPurchasesText = ThemeManager.theme.getStyleSheet();
        String fixPurchasesHeader = TextUtils.translateWithSuffix(Strings.instance, "FixPurchases[i18n]: Fix Purchases", new StringBuilder(), ":");
        Element2[] fixPurchasesChildren = {UiFactory.withColor(-2130706433, UiFactory.alignStart(new Label(fixPurchasesText, fixPurchasesHeader))), UiFactory.withWidth(140, restoreButton)};
        ColumnLayout columnLayout = new ColumnLayout("-.", fixPurchasesChildren, (byte) 1);

        Element2[] purchaseRows = {inventoryLayout, columnLayout, promoRow};
        ColumnLayout purchasesLayout = new ColumnLayout("...", purchaseRows, (byte) 2);

        ComponentHandle paddedPurchases = UiFactory.withInsets(purchasesLayout, 8, 0, 0, 0);
        // Only the purchases section is added with these flags (true, true, false).
        container.setChildFlags(new ControlBase(inventoryHeaderStyle, paddedPurchases, (byte) 1), true, true, false);
        // This selects the Account tab, the only one added.
        tabContainer.setSelectedIndex(0);
    }

    @Override
    public final Content getContent() {
        return this.content;
    }
}
