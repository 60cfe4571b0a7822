/*
 * Builds one kind of screen per factory: create switches on the kind byte and returns a newly
 * constructed and wired screen, and getType answers the type key for the same kind. Several kinds
 * build complete widget trees with their listeners, while the rest only call a constructor. Some
 * screens depend on others through the context: the kind 2 editor takes the ViewScreen that
 * context.lookup returns for ViewScreen.FACTORY (kind 1's key), and the kind 24 editor takes the
 * SettingsPanel5 returned for SettingsPanel5.settingsCodec (kind 23's key). Kinds outside 0 to 28
 * fall to the SpriteHolder branch in both switches.
 */
package unnamed;

public final class ScreenFactory3 implements ScreenProvider {

    /**
     * Selects the branch in both create and getType; it is fixed at construction, so one factory
     * always builds the same screen type.
     */
    public final byte kind;

    public ScreenFactory3(byte kind) {
        this.kind = kind;
    }

    /**
     * Each call constructs a new screen object, so two calls give two independent screens with
     * their own widgets and listeners.
     */
    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (kind) {

        case 0: {
            ComponentHolder2 screen = new ComponentHolder2(context, (byte)9);
            // The component comes from PlayerSetupScreen.build, given a MultiTypeHandler of kind 5
            // and false.
            screen.component = PlayerSetupScreen.build(new MultiTypeHandler((byte)5), false);
            return screen;
        }

        // Name and time form, built on MarkupText.dictionary rather than on the context argument;
        // the screen keeps its column in scene, the name field in state and the time label in
        // cursor.
        case 1: {
            Object type = ViewScreen.FACTORY;
            Context4 resolver = MarkupText.dictionary;
            ViewScreen screen = new ViewScreen(resolver, (byte)9);
            BoxLayoutPanel column = UiFactory.newColumn(16);
            screen.scene = column;
            // getClass() throws NullPointerException here if the dictionary is null, so the form
            // rows are never built on a missing dictionary.
            resolver.getClass();
            LabelPanel fieldStyle = AppContext.skin.textFieldStyle();
            TextBuffer nameField = new TextBuffer(fieldStyle);
            screen.state = nameField;
            // Input in the name field reaches the screen through an ActionHandler4 of kind 7.
            nameField.listener = new ActionHandler4(screen, (byte)7);
            LabelStyle nameStyle = AppContext.skin.labelStyle();
            StringBuilder builder = new StringBuilder();
            String nameText = Formatter.formatLabel(LogSettings.logger, "Name[i18n]: Name", builder, ": ");
            Content[] nameRow =
            new Content[]
            {
                UiFactory.labelCell(new TextWidget2(nameStyle, nameText)),
                UiFactory.withWidth(330, nameField)
            };
            column.addChild(new ColumnLayout("-.", nameRow, (byte)1), false);
            LabelStyle timeStyle = AppContext.skin.labelStyle();
            // The time label is created without text and is reachable through screen.cursor;
            // nothing in this branch gives it text.
            TextWidget2 timeLabel = screen.cursor = new TextWidget2(timeStyle);
            LabelStyle timeCaptionStyle = AppContext.skin.labelStyle();
            StringBuilder builder1 = new StringBuilder();
            String timeText = Formatter.formatLabel(LogSettings.logger, "Time[i18n]: Time", builder1, ": ");
            Content[] timeRow =
            new Content[]
            {
                UiFactory.labelCell(new TextWidget2(timeCaptionStyle, timeText)),
                UiFactory.withColor(-2130706433, UiFactory.withFixedSize(UiFactory.withPadding(16, UiFactory.boxed(timeLabel)), 330, 30))
            };
            // Both value cells are 330 wide; the time cell also gets a fixed height of 30 around a
            // padded, boxed label.
            column.addChild(new ColumnLayout("-.", timeRow, (byte)1), false);
            return screen;
        }

        // Game editor dialog: a ConfigPanel2 of kind 23 wraps the ViewScreen from the context, and
        // the listeners run both ways, the view reporting to the config and the config's payload
        // reporting to this screen.
        case 2: {
            MenuPanel2 screen = new MenuPanel2(context, (byte)9);
            BoxLayoutPanel column = UiFactory.newColumn(4);
            // context.lookup must return a ViewScreen here; any other type fails the cast, and
            // null fails at the listener assignment below.
            ViewScreen view = (ViewScreen)context.lookup(ViewScreen.FACTORY);
            ConfigPanel2 config = new ConfigPanel2(view, (byte)23);
            view.listener = new MultiListener2(config, (byte)10);
            // The config starts with no created info.
            config.setCreatedInfo(null);
            screen.model = config;
            config.payload = new MultiListener2(screen, (byte)12);
            column.addChild(config, true);
            ThemeFactory skin = AppContext.skin;
            DialogNode dialogStyle = UiUtils.createDialogStyle(skin, skin);
            Dialog dialog = new Dialog(dialogStyle);
            screen.content = dialog;
            dialog.title = LogSettings.logger.translate("GameEditor[i18n]: Game Editor");
            ThemeFactory skin2 = AppContext.skin;
            Layout scrollStyle = GameUtils2.createScrollStyle(skin2, skin2);
            // The whole column sits in a scroll bar with a preferred size of 440 by 250.
            dialog.setContent(UiFactory.withPreferredSize(new ScrollBar((EditorCallback)scrollStyle, (Content)column), 440, 250));
            dialog.setButtons(new CharSequence[]
            {
                LogSettings.logger.translate("Update[i18n]: Update"),
                LogSettings.logger.translate("Cancel[i18n]: Cancel")
            });
            // Button presses reach the screen through a CommandHandler of kind 18; the buttons are
            // Update, then Cancel.
            dialog.listener = new CommandHandler(screen, (byte)18);
            return screen;
        }

        // Kinds 3 to 9 pass the context straight to a constructor and add nothing in this method.
        case 3:
            return new ActionHandler5(context, (byte)9);

        case 4:
            return new WorldUploadTask(context, (byte)9);

        case 5:
            return new RefundNotice(context, (byte)9);

        case 6:
            return new RedoTurnDialog(context, (byte)9);

        case 7:
            return new GameInformationPanel(context);

        case 8:
            return new DeleteGameScreen(context, (byte)9);

        case 9:
            return new ActionSync(context);

        // Broadcast panel: one row holding a spacer, the tinted announce label and a 140-wide
        // button, then a vertical gap of 5 and a padded hint text below.
        case 10: {
            BroadcastScreen screen = new BroadcastScreen(context, (byte)9);
            BoxLayoutPanel column = UiFactory.newColumn(4);
            screen.panel = column;
            Resources buttonStyle = AppContext.skin.buttonStyle();
            String caption = LogSettings.logger.translate("Broadcast[i18n]: Broadcast");
            DynamicStateButton button = new DynamicStateButton(screen, buttonStyle, caption, (byte)5);
            // The button starts disabled, and no code in this branch enables it.
            button.setEnabledState(Enabled.DISABLED);
            // The button's action holds both the screen and the button itself, with kind 4.
            button.action = new ActionTask4(screen, button, (byte)4);
            Spacer spacer = UiFactory.horizontalSpace(12);
            StringBuilder builder = new StringBuilder();
            String announceText = Formatter.formatLabel(LogSettings.logger, "AnnounceInChat[i18n]: Announce in Chat", builder, ":");
            TextWidget2 announceLabel = new TextWidget2(announceText);
            Content[] row = new Content[]
            {
                spacer,
                UiFactory.withColor(-2130706433, UiFactory.boxed(UiFactory.withFont(announceLabel.getFont(), announceLabel))),
                UiFactory.withWidth(140, button)
            };
            Object spec = ColumnLayout.DEFAULT_SPEC;
            column.addChild(new ColumnLayout(".-.", row, (byte)1), false);
            column.addChild(UiFactory.verticalSpace(5), false);
            TextBlockView blockStyle = AppContext.skin.textBlockStyle();
            String hint = LogSettings.logger.translate("BroadcastingGameAlsoKeepAliveETC[i18n]: Broadcasting a game also serves as keep-alive preventing a game from auto-deletion. Don't spam!");
            column.addChild(UiFactory.withPadding(12, UiFactory.withColor(-2130706433, new StyledTextBlock(blockStyle, hint, (byte)0))), false);
            return screen;
        }

        // Kinds 11 to 13 build only an empty column; kinds 12 and 13 pass 66 to newColumn where
        // kind 11 passes 4.
        case 11: {
            StatusPanel2 screen = new StatusPanel2(context, (byte)9);
            screen.panel = UiFactory.newColumn(4);
            return screen;
        }

        case 12: {
            TargetHolder screen = new TargetHolder(context, (byte)9);
            screen.panel = UiFactory.newColumn(66);
            return screen;
        }

        case 13: {
            ReferenceWrapper screen = new ReferenceWrapper(context, (byte)9);
            screen.panel = UiFactory.newColumn(66);
            return screen;
        }

        // Games list: the ConfigPanel2 wraps the GameListScreen that context.getCachedFont returns
        // for GameListScreen.TYPE, and that one panel is stored as both contentHolder and pager.
        case 14: {
            ObjectRenderer screen = new ObjectRenderer(context, (byte)9);
            GameListScreen holder = (GameListScreen)context.getCachedFont(GameListScreen.TYPE);
            ConfigPanel2 config = new ConfigPanel2(holder);
            screen.contentHolder = config;
            screen.pager = config;
            // The config's payload reports back to the screen through a RankingHelpHandler of kind
            // 4.
            config.payload = new RankingHelpHandler(screen, (byte)4);
            ChildWidget panelStyle = AppContext.skin.panelStyle();
            OptionPanel frame = new OptionPanel(panelStyle, null, null, null);
            screen.content = frame;
            frame.title = LogSettings.logger.translate("GamesList[i18n]: Games List");
            ThemeFactory skin = AppContext.skin;
            Layout scrollStyle = GameUtils2.createScrollStyle(skin, skin);
            frame.setContent(UiFactory.withBounds(460, 2147483647, 10, new ScrollBar((EditorCallback)scrollStyle, (Content)config)));
            return screen;
        }

        case 15:
            return new AdjustmentDialog(context, (byte)9);

        case 16:
            return new TextureAtlasTask(context, (byte)9);

        case 17:
            return new OptimizeOptionsPanel(context, (byte)9);

        case 18:
            return new InsertBlankDialog(context, (byte)9);

        case 19:
            return new CutFramesAction(context, (byte)9);

        // As with kinds 11 to 13, only a column is set, here with 64 passed to newColumn.
        case 20: {
            ContainerNode node = new ContainerNode(context, (byte)9);
            node.container = UiFactory.newColumn(64);
            return node;
        }

        // BufferedView, DialogScreen and OptionsPanel take no arguments, so those screens are
        // built without the context.
        case 21:
            return new BufferedView();

        case 22:
            return new StatisticsScreen(context);

        // Proxy settings, built on MarkupText.dictionary like kind 1: the panel keeps the column
        // in owner, the default-proxy check box in clock, the default row in store and statusView,
        // the type selector in selector, and the two text fields in hostField and portField.
        case 23: {
            Object codec = SettingsPanel5.settingsCodec;
            Context4 resolver = MarkupText.dictionary;
            SettingsPanel5 settings = new SettingsPanel5(resolver, (byte)9);
            BoxLayoutPanel column = UiFactory.newColumn(16);
            settings.owner = column;
            resolver.getClass();
            LabelStyle introStyle = AppContext.skin.labelStyle();
            String intro = LogSettings.logger.translate("InputCustomProxySettingsETC[i18n]: Input custom proxy settings if you have trouble connecting normally. This can make your connection much slower.");
            column.addChild(UiFactory.expand(UiFactory.multiline(new TextWidget2(introStyle, intro))), true);
            ThemeFactory skin = AppContext.skin;
            Label lineStyle = UiUtils.createScroll(skin, skin);
            Orientation orientation = Orientation.HORIZONTAL;
            column.addChild(new OrientedPanel(lineStyle, orientation), false);
            ThemeFactory skin2 = AppContext.skin;
            SceneContext checkStyle = UiUtils.createCheckBoxStyle(skin2, skin2);
            PressableButton check = new PressableButton(checkStyle);
            settings.clock = check;
            // Toggling the check box reaches the settings through an ActionHandler6 of kind 4.
            check.listener = new ActionHandler6(settings, (byte)4);
            LabelStyle defaultStyle = AppContext.skin.labelStyle();
            StringBuilder builder = new StringBuilder(" ");
            String defaultText = UiUtils.appendTranslatedTo(LogSettings.logger, "DefaultProxy[i18n]: Default Proxy", builder);
            TextWidget2 defaultLabel = new TextWidget2(defaultStyle, defaultText);
            Content[] defaultRow = new Content[]
            {
                check,
                UiUtils.createRowWithPadding(defaultLabel, defaultLabel, -2130706433)
            };
            Object spec = ColumnLayout.DEFAULT_SPEC;
            settings.store = new ColumnLayout("..", defaultRow, (byte)1);
            // The row shows only where the app's preferences give a default proxy (setServerAddress).
            settings.statusView = settings.store;
            ListModel selectStyle = AppContext.skin.selectStyle();
            int length = ProxyType.VALUES.length;
            settings.selector = new SelectBox(selectStyle, length);
            // The selector's popup controller is a RankingHelpHandler of kind 18 over the
            // settings.
            settings.selector.popupController = new RankingHelpHandler(settings, (byte)18);
            // One entry per ProxyType in VALUES order, so entry i shows the label of
            // ProxyType.VALUES[i]; the selector was sized with the same length.
            for (int i = 0; i < ProxyType.VALUES.length; i++) {
                SelectBox selector = settings.selector;
                ProxyType proxyType = ProxyType.VALUES[i];
                proxyType.getClass();
                AppLocale.getCurrent();
                selector.addItemWithActions(proxyType.label, null, null);
            }
            LabelPanel hostStyle = AppContext.skin.textFieldStyle();
            TextBuffer hostField = new TextBuffer(hostStyle);
            settings.hostField = hostField;
            hostField.setHint("<host, e.g. \"203.0.113.51\">");
            // The host and port fields share the DispatchTask2 listener type and differ only in
            // its byte, 0 for host and 1 for port.
            hostField.listener = new DispatchTask2(settings, (byte)0);
            LabelPanel portStyle = AppContext.skin.textFieldStyle();
            TextBuffer portField = new TextBuffer(portStyle);
            settings.portField = portField;
            portField.setHint("<port, e.g. 80>");
            portField.listener = new DispatchTask2(settings, (byte)1);
            BoxLayoutPanel row1 = settings.owner;
            Content[] rs1 = new Content[]
            {
                settings.store,
                UiFactory.withWidth(140, settings.selector)
            };
            // The default row built above is added to the column only here, beside the 140-wide
            // type selector; host and port follow in the next row.
            row1.addChild(new ColumnLayout("-.", rs1, (byte)1), false);
            BoxLayoutPanel row2 = settings.owner;
            Content[] rs2 = new Content[]
            {
                hostField,
                UiFactory.withWidth(140, portField)
            };
            row2.addChild(new ColumnLayout("-.", rs2, (byte)1), false);
            return settings;
        }

        // Proxy editor dialog: a ConfigPanel2 of kind 25 over the SettingsPanel5 from the context,
        // with Apply and Cancel buttons sent to the screen through a CommandHandler of kind 19.
        case 24: {
            SkinnedButtonView screen = new SkinnedButtonView(context, (byte)9);
            BoxLayoutPanel column = UiFactory.newColumn(4);
            // The cast needs context.lookup to return kind 23's SettingsPanel5 for settingsCodec.
            SettingsPanel5 settings = (SettingsPanel5)context.lookup(SettingsPanel5.settingsCodec);
            ConfigPanel2 config = new ConfigPanel2(settings, (byte)25);
            // The settings' secondary action points at the config (kind 17), and the config's
            // payload points at the screen (kind 20), chaining settings to config to screen.
            settings.secondaryAction = new RankingHelpHandler(config, (byte)17);
            // The config starts with no server address, both arguments null.
            config.setServerAddress(null, null);
            screen.panel = config;
            config.payload = new RankingHelpHandler(screen, (byte)20);
            column.addChild(config, true);
            ThemeFactory skin = AppContext.skin;
            DialogNode dialogStyle = UiUtils.createDialogStyle(skin, skin);
            Dialog dialog = new Dialog(dialogStyle);
            screen.background = dialog;
            dialog.title = LogSettings.logger.translate("ProxyEditor[i18n]: Proxy Editor");
            // Unlike the game editor, this column is not put in a scroll bar; it only gets a
            // preferred size of 420 by 190.
            dialog.setContent(UiFactory.withPreferredSize(column, 420, 190));
            dialog.setButtons(new CharSequence[]
            {
                LogSettings.logger.translate("Apply[i18n]: Apply"),
                LogSettings.logger.translate("Cancel[i18n]: Cancel")
            });
            dialog.listener = new CommandHandler(screen, (byte)19);
            return screen;
        }

        case 25:
            return new RankingGuideDialog(context);

        case 26:
            return new DialogScreen();

        case 27:
            return new OptionsPanel();

        case 28:
            return new RatingDialog(context);

        // Any kind not listed, negative bytes included, builds a SpriteHolder on
        // MarkupText.dictionary with a label that has a style but no text.
        default: {
            Object type = SpriteHolder.TYPE;
            Context4 resolver = MarkupText.dictionary;
            SpriteHolder holder = new SpriteHolder(resolver, (byte)9);
            resolver.getClass();
            LabelStyle labelStyle = AppContext.skin.labelStyle();
            holder.label = new TextWidget2(labelStyle);
            return holder;
        }

        }
    }

    /**
     * Mirrors create case by case: each kind returns a static type constant, and the default
     * returns SpriteHolder.TYPE, the same fallback that create builds.
     */
    @Override
    public final GameUtil getType() {
        switch (kind) {
        case 0:
            return ComponentHolder2.FACTORY;
        case 1:
            return ViewScreen.FACTORY;
        case 2:
            return MenuPanel2.FACTORY;
        case 3:
            return ActionHandler5.TAG;
        case 4:
            return WorldUploadTask.SERIALIZER;
        case 5:
            return RefundNotice.TYPE;
        case 6:
            return RedoTurnDialog.DEFAULT_VARIANT;
        case 7:
            return GameInformationPanel.TYPE;
        case 8:
            return DeleteGameScreen.TYPE;
        case 9:
            return ActionSync.CODEC;
        case 10:
            return BroadcastScreen.TYPE;
        case 11:
            return StatusPanel2.KIND;
        case 12:
            return BaseHandler.CONSTANT;
        case 13:
            return ReferenceWrapper.DEFAULT;
        case 14:
            return ObjectRenderer.RENDER_KEY;
        case 15:
            return AdjustmentDialog.DEFAULT_STYLE;
        case 16:
            return TextureAtlasTask.SERIALIZER;
        case 17:
            return OptimizeOptionsPanel.TYPE;
        case 18:
            return InsertBlankDialog.CODEC;
        case 19:
            return CutFramesAction.dialogFactory;
        case 20:
            return TaggedHandle.DEFAULT_TAG;
        case 21:
            return BufferedView.TYPE;
        case 22:
            return StatisticsScreen.RENDERER;
        case 23:
            return SettingsPanel5.settingsCodec;
        case 24:
            return SkinnedButtonView.DEFAULT_STATE;
        case 25:
            return RankingGuideDialog.DEFAULT_STYLE;
        case 26:
            return DialogScreen.SERIALIZER;
        case 27:
            return OptionsPanel.marker;
        case 28:
            return RatingDialog.FACTORY;
        default:
            return SpriteHolder.TYPE;
        }
    }
}
