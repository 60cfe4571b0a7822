/*
 * Maps a byte code to one screen. create builds and wires the screen for a context, and getType
 * returns the style or type key of that same screen class. Both switches cover codes 0 to 28 in
 * the same order, and any other code falls to TreeNode2 in both, so a new code has to be added to
 * both to keep them paired. Some screens are only constructed, while others are assembled here
 * with labels, buttons, dialogs and listeners. Codes 8, 11 and 13 fetch a screen from the context
 * by the key that getType gives for codes 7, 10 and 12, then wire to it.
 */
package unnamed;

public final class ScreenFactory9 implements ScreenProvider {
  /**
   * Chosen at construction and final; it picks the branch in both create and getType.
   */
  public final byte type;

  public ScreenFactory9(byte type) {
      this.type = type;
  }

  // Builds the screen that belongs to this factory's type.
  @Override
  public final DelegatingWrapper create(Context4 context) {
      // Codes 5, 6, 18 and 24 build with MarkupText.dictionary rather than the context argument.
      // Codes 7, 14 and 20 to 23 take no context at all.
      switch(this.type) {
      case 0:
         return new ContentWrapper2(context, (byte) 9);
      case 1:
         ConfigTab configTab = new ConfigTab(context, (byte) 9);
         // Header style: zero insets, the theme's large font wrapped with its own TextStyle, and
         // centred fitting. Codes 4 and 5 build their text styles in the same shape.
         TextStyleLoader headerStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), CachedTextLayout.wrap(AppContext.THEME.getLargeFont(), TextStyle.create().setColor(-16777216)), -11715, 
            FitMode.CENTRED, FitMode.POPULAR, false);


         // Header and footer are assigned before the panel is filled because the panel adds these
         // same objects as children.
         configTab.header = new TextWidget2(new SelectionPanel(headerStyle));
         configTab.footer = new AlignedLayout(AppContext.THEME.newBlurEffect(), null);
         configTab.panel = UiFactory.createVerticalBoxSpaced(6);
         // Children in order: the centred header, a 5 spacer, a horizontal OrientedPanel around a
         // theme scroll, another 5 spacer, and the footer. Only the footer is added with true.
         configTab.panel.addChild(UiFactory.createCenterMiddleBox(configTab.header), false);
         configTab.panel.addChild(UiFactory.createVerticalSpacer(5), false);
         configTab.panel.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.THEME, AppContext.THEME), Orientation.HORIZONTAL), false);
         configTab.panel.addChild(UiFactory.createVerticalSpacer(5), false);
         configTab.panel.addChild(configTab.footer, true);
         return configTab;
      case 2:
         return new TitledFormScreen(context);
      case 3:
         return new SpacedPanel(context);
      case 4:
         SettingsNode settings = new SettingsNode(context, (byte) 9);
         TextStyleLoader settingsStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), CachedTextLayout.wrap(AppContext.THEME.getLargeFont(), TextStyle.create().setColor(-16777216)), -65536, 
            FitMode.CENTRED, FitMode.POPULAR, false);

         // footerLabel and headerLabel share one SelectionPanel, because headerLabel wraps the
         // object stored in footerLabel, so footerLabel has to be assigned first.
         settings.footerLabel = new SelectionPanel(settingsStyle);
         settings.headerLabel = new TextWidget2(settings.footerLabel);
         // valueField exists before the slider is built, since the SliderHandler below is handed
         // this same field.
         settings.valueField = new ModeRenderer(-16777216);
         settings.actionButton = new TextWidget2(AppContext.THEME.newGradientLayer());
         settings.rootNode = UiFactory.createVerticalBoxSpaced(6);
         // Root children in order: a 50 spacer, the header label, a 10 spacer, the margin box with
         // the slider over valueField, and the action button inside a colour box and padding.
         settings.rootNode.addChild(UiFactory.createVerticalSpacer(50), false);
         settings.rootNode.addChild(settings.headerLabel, false);
         settings.rootNode.addChild(UiFactory.createVerticalSpacer(10), false);
         settings.rootNode.addChild(UiFactory.createMarginBox(1, new SliderHandler(AppContext.THEME.newThumbnailLayer(), settings.valueField)), false);
         settings.rootNode.addChild(UiFactory.createPaddedBox(UiFactory.createColorBox(-2130706433, settings.actionButton), 75, 75, 25, 0), false);
         return settings;
      case 5:
         ModelHolder2 ratePrompt = new ModelHolder2(MarkupText.dictionary, (byte) 9);
         TextStyleLoader titleStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.THEME.getLargeFont(), -14170881,
            FitMode.CENTRED, FitMode.POPULAR, false);


         TextWidget2 titleLabel = new TextWidget2(new SelectionPanel(titleStyle));


         // Each visible text here is passed through LogSettings.logger.translate with its keyed
         // default.
         titleLabel.setText(LogSettings.logger.translate("RateOurApp[i18n]: Rate our App?"));
         TextStyleLoader starsStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), CachedTextLayout.wrap(ScaledFont.scaledToWidth(AppContext.THEME.getLargeFont(), 14.0F), TextStyle.create().setColor(-28672)), -7168, 
            FitMode.CENTRED, FitMode.POPULAR, false);

         TextWidget2 starsLabel = new TextWidget2(new SelectionPanel(starsStyle));
         // The two-character escape string is repeated five times, giving a ten-character text for
         // starsLabel.
         starsLabel.setText(TextUtils2.repeatString(5, "\u2605\u200a"));
         TextStyleLoader reviewStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), AppContext.THEME.getDefaultFont(), -16732432,
            FitMode.CENTRED, FitMode.POPULAR, false);

         TextWidget2 reviewLabel = new TextWidget2(new SelectionPanel(reviewStyle));
         reviewLabel.setText(LogSettings.logger.translate("RateOurAppReviewETC[i18n]: Please help us out. - Your store review can make a big difference!"));
         // labelPosition starts null and is assigned inside the first button's argument list.
         // rateButton reads it back, so both buttons use TEXT_C_VIEW_L, and target has to be built
         // before rateButton.
         LabelPosition labelPosition = null;
         Button target = new BoardPanel(new IconLabelView(new LabelLayout(Insets2.of(2, 2, 6, 6), BoxSize.of(0, 0), IntOption.of(0), AppContext.THEME.getOuterPadding(), AppContext.THEME.getDefaultFont(), AppContext.THEME.getDefaultFont(), labelPosition = LabelPosition.TEXT_C_VIEW_L, -16732432, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -16732432, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -30208, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -30208, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -30208, BoxSize.flexible(0, 1), NoOpListener3.INSTANCE, -30208, BoxSize.flexible(0, 1), NoOpListener3.INSTANCE, -16777216, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE)), null, null, null, (byte) 7);
         target.setText(LogSettings.logger.translate("NeverETC[i18n]: Never!"));
         // Both buttons act through a ReviewRequestTask on the same ratePrompt. The Never! button
         // passes 0 and the rate button passes 1.
         target.action = new ReviewRequestTask(ratePrompt, (byte) 0);
         // Two separate bold styles are made, one for each font slot of the rate button's layout,
         // so the two wrapped fonts do not share a TextStyle object.
         TextStyle boldStyle = TextStyle.create();
         boldStyle.bold = true;
         TextStyle boldStyle2 = TextStyle.create();
         boldStyle2.bold = true;
         Button rateButton = new BoardPanel(new IconLabelView(new LabelLayout(Insets2.of(2, 2, 6, 6), BoxSize.of(0, 0), IntOption.of(0), AppContext.THEME.getOuterPadding(), CachedTextLayout.wrap(AppContext.THEME.getDefaultFont(), boldStyle), CachedTextLayout.wrap(AppContext.THEME.getDefaultFont(), boldStyle2), labelPosition, -16038822, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -16038822, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -16038822, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -16038822, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE, -16038822, BoxSize.flexible(0, 1), NoOpListener3.INSTANCE, -16038822, BoxSize.flexible(0, 1), NoOpListener3.INSTANCE, -16777216, BoxSize.flexible(0, 0), NoOpListener3.INSTANCE)), null, null, null, (byte) 8);
         rateButton.setText("★ " + LogSettings.logger.translate("RateMe[i18n]: Rate me") + "...");
         rateButton.action = new ReviewRequestTask(ratePrompt, (byte) 1);
         // model is created empty and then receives the whole prompt tree as its one child: title
         // and stars, spacers, the review text, and the button row.
         ratePrompt.model = UiFactory.createVerticalBoxSpaced(4);
         // In each GameDisplayOptionsPanel here the pattern string has one character per child.
         // For example, the outer "....." has five entries and "-.-" has three, the two buttons
         // around an 8 spacer.
         ratePrompt.model.addChild(UiFactory.createPaddedBox(new RatePromptFrame(UiFactory.createPaddedBox(new GameDisplayOptionsPanel(".....", new Content[]{
                 new GameDisplayOptionsPanel("--", new Content[]{UiFactory.createCenterMiddleBox(titleLabel), UiFactory.createCenterMiddleBox(UiFactory.createPaddedBox(starsLabel, 0, 0, -6, -6))}, (byte) 1),
                 UiFactory.createVerticalSpacer(10),
                 UiFactory.createCenterMiddleBox(reviewLabel),
                 UiFactory.createVerticalSpacer(5),
                 new GameDisplayOptionsPanel("-.-", new Content[]{target, UiFactory.createHorizontalSpacer(8), rateButton}, (byte) 1)}, (byte) 2), 8, 8, 4, 8)), 4, 4, 2, 2), false);
         return ratePrompt;
      case 6:
         PaneNode permissionsPane = new PaneNode(MarkupText.dictionary, (byte) 9);
         permissionsPane.view = new LinkBox(AppContext.THEME.newProgressLayer());
         // The document is filled in three steps: a heading, a four-row role table, and a closing
         // note. It is handed to the view only once complete.
         Document document = Document.create(4, null);
         document.appendHeading(LogSettings.logger.translate("Permissions[i18n]: Permissions") + ":");
         // Each builder is seeded with a role and ": " and then passed with its permission text to
         // appendTranslatedTo. The results form the table cells in OWNER, ADMIN, ACTOR, GUEST
         // order.
         StringBuilder ownerLine = (new StringBuilder()).append(MemberRole2.OWNER).append(": ");
         StringBuilder adminLine = (new StringBuilder()).append(MemberRole2.ADMIN).append(": ");
         StringBuilder actorLine = (new StringBuilder()).append(MemberRole2.ACTOR).append(": ");
         StringBuilder guestLine = (new StringBuilder()).append(MemberRole2.GUEST).append(": ");
         document.appendTable(1, new String[]{
                 UiUtils.appendTranslatedTo(LogSettings.logger, "FullPermissions[i18n]: Full Permissions", ownerLine),
                 UiUtils.appendTranslatedTo(LogSettings.logger, "RolePMEdit[i18n]: Role +/-, Edit", adminLine),
                 UiUtils.appendTranslatedTo(LogSettings.logger, "Edit[i18n]: Edit", actorLine),
                 UiUtils.appendTranslatedTo(LogSettings.logger, "na[i18n]: n/a", guestLine)
         }, 0);
         document.appendHeading(LogSettings.logger.translate("NoteRoleChanges30MinToEffectETC[i18n]: Please note that role changes can take up to 30 minutes to take effect."));
         permissionsPane.view.setModel(document);
         return permissionsPane;
      case 7:
         return new RoomSettingsPanel();
      case 8:
         ScreenPanel roomEditor = new ScreenPanel(context, (byte) 9);

         BoxLayoutPanel boxLayoutPanel = UiFactory.createVerticalBoxSpaced(4);
         // Fetches the screen cached under code 7's key, RoomSettingsPanel.PANEL_STYLE, and casts
         // it. The cast relies on the context returning that class for this key.
         RoomSettingsPanel roomSettings = (RoomSettingsPanel)context.getCachedFont(RoomSettingsPanel.PANEL_STYLE);
         ConfigPanel2 configPanel = new ConfigPanel2(roomSettings, (byte) 28);
         // The wiring forms a loop: roomSettings reports changes to configPanel, configPanel's
         // payload reaches roomEditor, and roomEditor paints through configPanel.
         // setRoomFields(null) runs before payload is set.
         roomSettings.changeHandler = new RankingHelpHandler(configPanel, (byte) 27);
         configPanel.setRoomFields(null);
         roomEditor.painter = configPanel;
         configPanel.payload = new RankingHelpHandler(roomEditor, (byte) 29);
         boxLayoutPanel.addChild(configPanel, true);
         // Room Editor dialog with the single Apply text. Its listener is a CommandHandler on
         // roomEditor with code 20, and its content is the scrollable box holding configPanel.
         roomEditor.icon = new Dialog(UiUtils.createStack(AppContext.THEME, AppContext.THEME));
         roomEditor.icon.title = LogSettings.logger.translate("RoomEditor[i18n]: Room Editor");
         roomEditor.icon.setContent(UiFactory.createAlignedBox(500, 740, 10, new ScrollBar((EditorCallback) GameUtils2.createScrollStyle(AppContext.THEME, AppContext.THEME), boxLayoutPanel)));
         roomEditor.icon.setTexts(new CharSequence[]{LogSettings.logger.translate("Apply[i18n]: Apply")});
         roomEditor.icon.listener = new CommandHandler(roomEditor, (byte) 20);
         return roomEditor;
      case 9:
         MapRenderer mapRenderer = new MapRenderer(context, (byte) 9);
         // Long.MIN_VALUE lies below any real timestamp, so any recorded time compares as later.
         mapRenderer.lastUpdateTime = Long.MIN_VALUE;
         mapRenderer.layer = new RoomMapLayer(mapRenderer, (byte) 8);
         return mapRenderer;
      case 10:
         OverlayDialog roomOverlay = new OverlayDialog(context, (byte) 9);
         roomOverlay.content = UiFactory.createVerticalBoxSpaced(32);
         return roomOverlay;
      case 11:
         SceneRenderer2 roomList = new SceneRenderer2(context, (byte) 9);

         // Fetches the screen cached under code 10's key. Each build of code 11 replaces that
         // shared dialog's backdrop with an adapter over the new binder.
         OverlayDialog overlayDialog = (OverlayDialog) context.getCachedFont(OverlayDialog.DEFAULT_STYLE);
         WidgetBinder binder = new WidgetBinder(overlayDialog, (byte) 0);


         overlayDialog.backdrop = new ModelAdapter(binder, (byte) 2);
         // The binder links both ways: roomList keeps it as pool, and its target adapts roomList
         // with code 6.
         roomList.pool = binder;
         binder.target = new ModelAdapter(roomList, (byte) 6);
         // The Room List overlay shows the binder itself as its content inside an aligned box.
         roomList.overlay = new OptionPanel(AppContext.THEME.newRoundedLayer(), null, null, null);
         roomList.overlay.title = LogSettings.logger.translate("RoomList[i18n]: Room List");
         roomList.overlay.setContent(UiFactory.createAlignedBox(440, 600, 10, binder));
         return roomList;
      case 12:
         PanelHolder2 panelHolder = new PanelHolder2(context, (byte) 9);
         panelHolder.rootPanel = UiFactory.createHorizontalBoxSpaced(4);
         return panelHolder;
      case 13:
         GroupRenderer roomAdmin = new GroupRenderer(context, (byte) 9);
         BoxLayoutPanel boxLayoutPanel2 = UiFactory.createVerticalBoxSpaced(4);
         // Fetches the screen cached under code 12's key for an admin binder in mode 1.
         // bindDetails is called with null before the binder is placed in the layout.
         PanelHolder2 adminHolder = (PanelHolder2) context.getCachedFont(PanelHolder2.marker);
         WidgetBinder adminBinder = new WidgetBinder(adminHolder, (byte) 1);
         adminBinder.bindDetails(null);
         roomAdmin.layout = adminBinder;
         Button adminButton = new Button(AppContext.THEME.newShadowLayer(), (new StringBuilder()).append(LogSettings.logger.translate("Admin[i18n]: Admin")).append("...").toString(), null, null);
         // The Admin... button starts highlighted and acts through a Listener2 on roomAdmin with
         // code 25.
         adminButton.setState(Enabled.ENABLED_HIGHLIGHTED);
         adminButton.action = new Listener2(roomAdmin, (byte) 25);
         // Layout: the binder, an empty spacer, then a bordered row with a spacer, the Management
         // label and the padded Admin button.
         GameDisplayOptionsPanel adminLayout = new GameDisplayOptionsPanel(".-.", new Content[]{adminBinder, UiFactory.createEmptySpacer(), UiFactory.createBorderBox(536870912, new GameDisplayOptionsPanel("-..", new Content[]{UiFactory.createEmptySpacer(), UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.THEME.newGradientLayer(), (new StringBuilder()).append(LogSettings.logger.translate("Management[i18n]: Management")).append(": ").toString()))), UiFactory.createPaddingBox(adminButton, 120, 0)}, (byte) 1))}, (byte) 2);
         boxLayoutPanel2.addChild(new ControlBase(AppContext.THEME.newSectionBlock(), adminLayout, (byte) 1), true);
         roomAdmin.group = new Dialog(UiUtils.createStack(AppContext.THEME, AppContext.THEME));
         roomAdmin.group.title = LogSettings.logger.translate("RoomAdmin[i18n]: Room Admin");
         roomAdmin.group.setContent(UiFactory.createFilledBox(boxLayoutPanel2, 440, 250));
         // The three texts Reboot, Config and Remove sit at indices 0, 1 and 2, and each of those
         // indices is enabled just after.
         roomAdmin.group.setTexts(new CharSequence[]{LogSettings.logger.translate("Reboot[i18n]: Reboot"), LogSettings.logger.translate("Config[i18n]: Config"), LogSettings.logger.translate("Remove[i18n]: Remove")});
         Enabled enabled = Enabled.ENABLED;
         roomAdmin.group.setChildState(0, enabled);
         roomAdmin.group.setChildState(1, enabled);
         roomAdmin.group.setChildState(2, enabled);
         // Commands from this dialog go to a CommandHandler on roomAdmin with code 21; the Room
         // Editor dialog uses 20.
         roomAdmin.group.listener = new CommandHandler(roomAdmin, (byte) 21);
         return roomAdmin;
      case 14:
         return new ItemListScreen();
      case 15:
         return new ServerDashboardTab(context);
      case 16:
         return new DimensionScreen(context);
      case 17:
         return new OffsetDialogPanel(context);
      case 18:
         ContactScreen contactScreen = new ContactScreen(MarkupText.dictionary, (byte) 9);
         contactScreen.panel = UiFactory.createVerticalBoxSpaced(4);
         TextWidget2 moderatorsLabel = new TextWidget2(AppContext.THEME.newGradientLayer(), GdxUtils.wrapLtr("ContactTheModerators[i18n]: Contact the Moderators"));
         Button contactButton = new Button(AppContext.THEME.newShadowLayer(), (new StringBuilder()).append(LogSettings.logger.translate("Contact[i18n]: Contact")).append("...").toString(), null, null);
         // The Contact... button acts through a Listener2 on contactScreen with code 27.
         contactButton.action = new Listener2(contactScreen, (byte) 27);
         contactScreen.panel.addChild(new ControlBase(AppContext.THEME.newSectionBlock(), new GameDisplayOptionsPanel(".-.", new Content[]{UiFactory.createHorizontalSpacer(8), UiFactory.createFillXMiddleBox(UiFactory.createColorBox(-2130706433, moderatorsLabel)), UiFactory.createPaddingBox(contactButton, 120, 0)}, (byte) 1), (byte) 1), false);
         // Each ExpandableText gets an ExpandHandler on itself: code 0 for How to and code 1 for
         // Where.
         ExpandableText expandableText = new ExpandableText(AppContext.THEME.newFooterBlock().setAccentColor(-2039584), LogSettings.logger.translate("HowTo[i18n]: How to"), null);
         expandableText.listener = new ExpandHandler(expandableText, (byte) 0);
         ExpandableText whereText = new ExpandableText(AppContext.THEME.newFooterBlock().setAccentColor(-2039584), LogSettings.logger.translate("Where[i18n]: Where"), null);
         whereText.listener = new ExpandHandler(whereText, (byte) 1);
         // The "FREE Maps" row is only shown without a full license
         contactScreen.panel.addChild(new ControlBase(AppContext.THEME.newSectionBlock(), UiFactory.createFourSidedBox(8, new GameDisplayOptionsPanel("....", new Content[]{UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.THEME.newGradientLayer(), Markup.parse((new StringBuilder()).append("{LINE}").append(LogSettings.logger.translate("FrequentlyAskedQuestions[i18n]: Frequently asked Questions")).append("{/LINE}:").toString()))), UiFactory.createVerticalSpacer(8), new GameDisplayOptionsPanel("..", new Content[]{UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.THEME.newGradientLayer(), (new StringBuilder()).append("► ").append(LogSettings.logger.translate("LoginCrossPlatform[i18n]: Login Cross-Platform")).append(": ").toString())), expandableText}, (byte) 1), GameContext.current().appConfig.marketMode != ReplayOption.FULL ? UiFactory.createRightPaddingBoxAt(5, new GameDisplayOptionsPanel("..", new Content[]{UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.THEME.newGradientLayer(), (new StringBuilder()).append("► ").append(LogSettings.logger.translate("FREEMaps[i18n]: FREE Maps")).append(": ").toString())), whereText}, (byte) 1)) : UiFactory.createEmptySpacer()}, (byte) 2)), (byte) 1), false);
         // The last section embeds a PlayerSetupScreen over the CommunityMenu cached in
         // MarkupText.dictionary under CommunityMenu.TYPE.
         contactScreen.panel.addChild(new ControlBase(AppContext.THEME.newSectionBlock(), new PlayerSetupScreen((CommunityMenu) MarkupText.dictionary.getCachedFont(CommunityMenu.TYPE), (byte) 6), (byte) 1), false);
         return contactScreen;
      case 19:
         return new SupportPanel(context, (byte) 9);
      case 20:
         return new FriendsScreen();
      case 21:
         return new ItemEditorPanel();
      case 22:
         return new AccountPage();
      case 23:
         return new TimelinePanel();
      case 24:
         ImageNode imageNode = new ImageNode(MarkupText.dictionary, (byte) 9);
         // All four collections are created before root, which is a ViewBinder given imageNode
         // itself with code 22.
         imageNode.children = new ObjectList(64, 0);
         imageNode.extras = new ProbingObjectMap(256);
         imageNode.pixels = new ObjectHashSet(64);
         imageNode.offsets = new ProbingObjectMap(4);
         imageNode.label = UiFactory.createEmptySpacer();
         imageNode.root = new ViewBinder(imageNode, (byte) 22, false);
         return imageNode;
      case 25:
         return new ListPanel(context);
      case 26:
         return new DetailPanel(context);
      case 27:
         return new EnterPanel(context);
      case 28:
         return new SettingsPanel8(context);
      default:
         // Any code outside 0 to 28, negative bytes included, yields a TreeNode2.
         return new TreeNode2(context);
      }
  }

  // Type key of the screen that create() builds for this factory's type.
  @Override
  public final GameUtil getType() {
      // Each case returns a static field of the class that create builds for the same code. For
      // example, 14 gives ItemListScreen.TYPE, matching new ItemListScreen().
      switch(this.type) {
      case 0:
         return ContentWrapper2.DEFAULT_PARAMS;
      case 1:
         return ConfigTab.defaultStyle;
      case 2:
         return TitledFormScreen.LAYOUT_STYLE;
      case 3:
         return SpacedPanel.typeTag;
      case 4:
         return SettingsNode.TYPE;
      case 5:
         return ModelHolder2.ENCODER;
      case 6:
         return PaneNode.DEFAULT_SPEC;
      case 7:
         return RoomSettingsPanel.PANEL_STYLE;
      case 8:
         return ScreenPanel.DEFAULT_BORDER;
      case 9:
         return MapRenderer.DEFAULT_STYLE;
      case 10:
         return OverlayDialog.DEFAULT_STYLE;
      case 11:
         return SceneRenderer2.DEFAULT_STYLE;
      case 12:
         return PanelHolder2.marker;
      case 13:
         return GroupRenderer.TYPE;
      case 14:
         return ItemListScreen.TYPE;
      case 15:
         return ServerDashboardTab.layoutKey;
      case 16:
         return DimensionScreen.STYLE;
      case 17:
         return OffsetDialogPanel.dialogStyle;
      case 18:
         return ContactScreen.TYPE;
      case 19:
         return SupportPanel.TYPE_INFO;
      case 20:
         return FriendsScreen.FACTORY;
      case 21:
         return ItemEditorPanel.FACTORY;
      case 22:
         return AccountPage.pageKey;
      case 23:
         return TimelinePanel.DEFAULT_STYLE;
      case 24:
         return ImageNode.DEFAULT_SPEC;
      case 25:
         return ListPanel.TYPE;
      case 26:
         return DetailPanel.TYPE;
      case 27:
         return EnterPanel.TYPE_INFO;
      case 28:
         return SettingsPanel8.DEFAULT_KEY;
      default:
         // Matches create's default, so unknown codes still pair a TreeNode2 with its own key.
         return TreeNode2.TYPE_INFO;
      }
  }
}
