/*
 * Maps a byte kind to a screen or panel: getType returns a type key for that kind, and create
 * builds the matching component from a Context4. Both switches use the same case numbers, 0 to 28
 * and 31 to 34, so a given kind always picks the same branch in each. Most kinds only call a
 * constructor, while kinds 23, 24 and 25 also build child widgets and wiring before yielding. Any
 * value without a case, such as 29, 30 or a negative byte, gets LoginMatchPanel from both methods.
 */
package unnamed;

public final class ComponentFactory7 implements ScreenProvider {
    /**
     * Fixed at construction and read by both getType and create, so one instance always reports
     * and builds the same kind.
     */
    public final byte kind;

    public ComponentFactory7(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return switch (this.kind) {
            case 0 -> PlaceholderScreen.TYPE;
            case 1 -> AvatarEditorScreen.EDITOR_LAYOUT;
            case 2 -> OverlayPanel.TYPE;
            case 3 -> LoadingScreen3.SHARED;
            case 4 -> AvatarComponentsPanel.AVATAR_FLAG;
            case 5 -> SidePanel.TYPE_KEY;
            case 6 -> AvatarSource.KEY;
            case 7 -> SettingsScreen.TYPE;
            case 8 -> NodeView.TYPE;
            case 9 -> EmptyScreen.TYPE;
            case 10 -> TranslationAdminPanel.BUTTON_STYLE;
            case 11 -> LocaleSettingsScreen.TYPE;
            case 12 -> LocaleRemoveScreen.LABEL_TYPE;
            case 13 -> BasePanel3.FACTORY;
            case 14 -> ConfirmScreen.TYPE;
            case 15 -> TranslationPanel.CODEC;
            case 16 -> OptionsScreen.DEFAULT_STYLE;
            case 17 -> FilterPanel.ICON_SIZE;
            case 18 -> TranslationPanel2.TEXT_STYLE;
            case 19 -> UpdateNoticeDialog.KEY;
            case 20 -> IconScreen.FACTORY;
            case 21 -> LegendScreen.FACTORY;
            case 22 -> BanPanel.CODEC;
            case 23 -> BanEditorScreen.TYPE;
            case 24 -> InfoPanel.DEFAULT_STYLE;
            case 25 -> MapViewTask.CODEC;
            case 26 -> BanListScreen.TYPE;
            case 27 -> InvestigationScreen.TEXT_STYLE;
            case 28 -> CheatInvestigationPanel.TYPE;
            // Kinds 31-33: the next kinds these switches did not use (29 is held by a key).
            case 31 -> GameOptionsModel.KEY;
            case 32 -> BasicScreen.FACTORY;
            case 33 -> ButtonScreen.defaultCodec;
            case 34 -> UpcomingScreen.TYPE;
            default -> LoginMatchPanel.TYPE;
        };
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return switch (this.kind) {
            case 0 -> new PlaceholderScreen();
            case 1 -> new AvatarEditorScreen(context);
            case 2 -> new OverlayPanel(context);
            case 3 -> new LoadingScreen3(context);
            case 4 -> new AvatarComponentsPanel();
            case 5 -> new SidePanel(context);
            case 6 -> new RestoringScreen(context, (byte) 9);
            case 7 -> new SettingsScreen(context);
            case 8 -> new NodeView(context, (byte) 9);
            case 9 -> new EmptyScreen();
            case 10 -> new TranslationAdminPanel(context);
            case 11 -> new LocaleSettingsScreen(context);
            case 12 -> new LocaleRemoveScreen(context);
            case 13 -> new ManageSubmissionsScreen(context);
            case 14 -> new ConfirmScreen(context);
            case 15 -> new TranslationPanel(context);
            case 16 -> new OptionsScreen(context);
            case 17 -> new FilterPanel();
            case 18 -> new TranslationPanel2();
            case 19 -> new UpdateNoticeDialog(context, (byte) 9);
            case 20 -> new IconScreen(context);
            case 21 -> new LegendScreen(context);
            case 22 -> new BanPanel();
            case 23 -> {
                var screen =  new BanEditorScreen(context, (byte) 9);
                var body = UiFactory.createVerticalBoxSpaced(4);
                // Fetches the ban panel by the key that getType reports for kind 22, so this kind
                // relies on the context resolving that key to a BanPanel or the cast fails.
                var banPanel = (BanPanel) context.lookup(BanPanel.CODEC);
                var picker = new ConfigPanel2(banPanel, (byte) 8);
                // Events go in both directions: the panel sends its events to the picker
                // (CommandHandler mode 24), and the picker's payload goes to the screen (mode 26).
                banPanel.eventHandler = new CommandHandler(picker, (byte) 24);
                // The picker starts with null ban fields before it is attached to the screen and
                // placed in the body.
                picker.setBanFields(null);
                screen.picker = picker;
                picker.payload = new CommandHandler(screen, (byte) 26);
                body.addChild(picker, true);
                // The dialog wraps the picker's body in a scroll bar inside a 420 by 250 box. It
                // shows two buttons with the translated Apply and Delete texts, and its listener
                // reports button input to the screen through KeyboardEventHandler mode 13.
                var dialog = new Dialog(UiUtils.createStack(ActionHandler.SKIN, ActionHandler.SKIN));
                screen.dialog = dialog;
                dialog.title = "IP & ID Ban Editor";
                dialog.setContent(UiFactory.createFilledBox(new ScrollBar(Builder.createScrollStyle(ActionHandler.SKIN, ActionHandler.SKIN), body), 420, 250));
                dialog.setTexts(new CharSequence[]{Localizer.logger.translate("Apply[i18n]: Apply"), Localizer.logger.translate("Delete[i18n]: Delete")});
                dialog.listener = new KeyboardEventHandler(screen, (byte) 13);
                yield screen;
            }
            case 24 -> {
                // Kind 24 ignores the context argument and builds the panel from
                // AppContext.CURRENT instead.
                var appContext = AppContext.CURRENT;
                var panel = new InfoPanel(appContext, (byte) 9);
                var row = UiFactory.createHorizontalBoxSpaced(4);
                // Each text label is stored on the panel so its text can be set later. The title,
                // subtitle and header labels are also wrapped in an IndexedNode with a background
                // effect, and that wrapper is what goes into the layout.
                panel.contentContainer = row;
                panel.titleText = new Label(ActionHandler.SKIN.getLabelStyle());
                var titleLabel = panel.titleText;
                panel.titleIcon = new IndexedNode(ActionHandler.SKIN.newBackgroundEffect(), titleLabel, -1);
                var titleIcon = panel.titleIcon;
                panel.subtitleText = new Label(ActionHandler.SKIN.getLabelStyle());
                var subtitleLabel = panel.subtitleText;
                panel.subtitleIcon = new IndexedNode(ActionHandler.SKIN.newBackgroundEffect(), subtitleLabel, -1);
                var subtitleIcon = panel.subtitleIcon;
                var footerLabel = new Label(ActionHandler.SKIN.getLabelStyle());
                var footerText = footerLabel;
                panel.footerText = footerLabel;
                var headerLabel = new Label(ActionHandler.SKIN.getLabelStyle());
                panel.headerText = headerLabel;
                panel.headerIcon = new IndexedNode(ActionHandler.SKIN.newBackgroundEffect(), headerLabel, -1);
                var headerIcon = panel.headerIcon;
                // The IP and ID captions get a left padding of 35, and the expiry row starts with
                // a 35-wide spacer, so the values in all three rows begin in the same column. All
                // static captions share one colour value.
                LayoutWrapper ipLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, new Label(ActionHandler.SKIN.getLabelStyle(), "IP: ")), 35, 0);
                var placeholder = UiFactory.createEmptySpacer();
                var bannedLabel =  UiFactory.createColorBox(-2130706433, new Label(ActionHandler.SKIN.getLabelStyle(), "banned: "));
                // Each layout's pattern string has one character per content item: five here, two
                // for each of the next two rows, and four for the outer stack. The inner rows pass
                // 1 and the outer stack passes 2.
                var identityRow = new ColumnLayout("..-..", new Content[]{ipLabel, titleIcon, placeholder, bannedLabel, UiFactory.createPaddingBox(headerIcon, 110, 0)}, (byte) 1);
                var label = UiFactory.createColorBox(-2130706433, new Label(ActionHandler.SKIN.getLabelStyle(), "ID: "));
                ColumnLayout lastSeenRow =  new ColumnLayout("..", new Content[]{UiFactory.createPaddingBox(label, 35, 0), subtitleIcon}, (byte) 1);
                var spacer = UiFactory.createVerticalSpacer(3);
                var label2 = UiFactory.createColorBox(-2130706433, footerText);
                var expiryRow = new ColumnLayout("..", new Content[] { UiFactory.createHorizontalSpacer(35), label2 }, (byte) 1);
                var stackContent = new Content[]{identityRow, lastSeenRow, spacer, expiryRow};
                var stack = new ColumnLayout("....", stackContent, (byte) 2);
                row.addChild(stack, true);
                // The edit button reports back to the panel through ActionAdapter mode 29. It sits
                // after the text stack in the horizontal row, in a left-middle box.
                var icon = new ConfigPanel2(ButtonStyle.EDIT);
                icon.payload = new ActionAdapter(panel, (byte) 29);
                var iconBox = UiFactory.createLeftMiddleBox(icon);
                row.addChild(iconBox, false);
                yield panel;
            }
            case 25 -> {
                // Like kind 24, this ignores the context argument. Its renderer starts as an empty
                // vertical box with spacing 32.
                var task = new MapViewTask(AppContext.CURRENT, (byte) 9);
                task.renderer = UiFactory.createVerticalBoxSpaced(32);
                yield task;
            }
            case 26 -> new BanListScreen(context);
            case 27 -> new InvestigationScreen(context);
            case 28 -> new CheatInvestigationPanel(context);
            case 31 -> new GameOptionsModel(context, (byte) 9);
            case 32 -> new BasicScreen(context, (byte) 9);
            case 33 -> new ButtonScreen(context, (byte) 9);
            case 34 -> new UpcomingScreen(context, (byte) 9);
            // Reached for every kind without a case, matching the default in getType.
            default -> new LoginMatchPanel(context);
        };
    }
}
