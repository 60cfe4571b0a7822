/*
 * Builds UI screens on demand: a byte fixed at construction selects, in create, which panel or
 * dialog to instantiate for a context, and in getType, which static key object to report. Most
 * kinds just call one screen constructor, while kinds 4, 5, 11, 23, 25 and the default branch also
 * assemble or wire contents here. Kinds 23, 25 and the default fetch an existing screen from the
 * context by key and link it to a new field in both directions, so that screen must already be
 * reachable through the context. Both switches name the same kinds 0 to 28, and any other value
 * falls to their default branches.
 */
package unnamed;

// Each kind builds one screen; getType returns the key that belongs to it.
public final class ScreenFactory8 implements ScreenProvider {
   /**
    * Every branch allocates a new object, so two calls for one kind return two separate screens;
    * nothing is cached in this class.
    */
   @Override
   public DelegatingWrapper create(final Context4 context) {
      // kind is a signed byte, so values 29 to 127 and every negative value reach the default
      // branch and yield a MatchScreen.
      switch (kind) {
         case 0:
            return new ColorPickerPanel(context);
         case 1:
            return new RelationsTab(context);
         case 2:
            return new ListPage(context);
         case 3:
            return new InteractionHistoryView(context);
         case 4:
            // The translation settings page is bound to Contexts.root, not to the context
            // argument, which this branch never reads; the page keeps the 32-spaced vertical box
            // as its container.
            final ValuePanel fieldPage = new ValuePanel(Contexts.root, (byte) 9);
            // Every section below is appended to this box in turn, so the order of these blocks is
            // the order on screen.
            final BoxLayoutPanel vbox = UiFactory.createVerticalBoxSpaced(32);
            fieldPage.container = vbox;
            {
               // Intro notice, wrapped in the same color value that the other secondary labels on
               // this page use.
               final StyleSheet style = ThemeRegistry.theme.newGradientLayer();
               final String text = Localizer.instance.translate("TranslateAutoDetailsETC[i18n]: Foreign language texts, e.g. during chat, are translated to your language automatically. This will increase network I/O. Select the external translation system you want use below.");
               final Element2 child = UiFactory.createColorBox(-2130706433, new Label(style, text));
               vbox.addChild(child, false);
            }
            {
               // Separators divide the intro, the language row and each of the four provider
               // blocks; six are added in all, the last one closing the page.
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            {
               final ListModel gradient = AppContext.theme.newBoxLayer();
               // The size passed counts AppLocale.ALL_BASE plus one for the default entry added
               // first.
               fieldPage.localeChoice = new SelectBox(gradient, AppLocale.ALL_BASE.length + 1);
               final StringBuilder builder = new StringBuilder("** ");
               // The default item goes in first, so combo index 0 means the default language and
               // index i+1 maps to AppLocale.ALL_BASE[i]. Reordering these additions would shift
               // that mapping.
               fieldPage.localeChoice.addItem(BrushFactory.appendTranslated(Localizer.logger, "DefaultLanguage[i18n]: Default Language", builder), null, null);
               for (int i = 0; i < LangPair.ALL_BASE.length; i++) {
                  final AppLocale pair = AppLocale.ALL_BASE[i];
                  fieldPage.localeChoice.addItem(pair.getDisplayName(pair), null, null);
               }
               // The flexible spacer leads the row, and the list is held to a fixed width of 200
               // after the label.
               final Spacer spacer = UiFactory.createEmptySpacer();
               final Label label = new Label(ThemeRegistry.theme.newGradientLayer(),
                  Formatter.format(Localizer.instance, "TargetLanguage[i18n]: Target Language", new StringBuilder(), ": "));
               final AlignedLayout row = BrushFactory.createRowWithPadding(label, label, -2130706433);
               final Element2[] children = {spacer, row, UiFactory.createFixedWidthBox(200, fieldPage.localeChoice)};
               // In every ColumnLayout on this page the string has one character per child and
               // exactly one '-', here on the leading spacer; "-.." pairs with these three
               // children.
               final ColumnLayout columns = new ColumnLayout("-..", children, (byte) 1);
               vbox.addChild(columns, false);
            }
            {
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            {
               // First provider block. Its checkbox listener is a ToggleStateUpdater given index
               // 0; the four blocks pass 0, 1, 2 and 3 in page order, so a new block needs its own
               // index. The page keeps this checkbox and input in firstToggle and firstField.
               final PressableButton button = new PressableButton(BrushFactory.createCheckBox(AppContext.theme, AppContext.theme));
               (fieldPage.firstToggle = button).listener = new ToggleStateUpdater(fieldPage, (byte) 0);
               // Unlike the other three blocks, this input is a plain text buffer with an optional
               // email hint rather than a SettingsActionButton.
               final TextBuffer field = new TextBuffer(AppContext.theme.newCircleLayer());
               fieldPage.firstField = field;
               UiHelpers.setLocalizedHint(Localizer.instance, "OptionalEnterEmail[i18n]: Optional: Enter email", new StringBuilder(), "...", field);
               {
                  final Element2 wrap = UiFactory.createRightMiddleBox(button);
                  // Header row: the checkbox right-aligned in a 55-wide box, an 8-wide gap, the
                  // provider name, a right-aligned caption and a left-aligned link text, five
                  // children to match "..-..".
                  final SizeLimitedWrapper child2 = UiFactory.createFixedWidthBox(55, wrap);
                  final Spacer spacer2 = UiFactory.createHorizontalSpacer(8);
                  final Label label2 = new Label(AppContext.theme.newGradientLayer(), Localizer.logger.translate("MyMemory (Translate)"));
                  final AlignedLayout row2 = BrushFactory.createRowWithPadding(label2, label2, -2130706433);
                  final Label label3 = new Label(ThemeRegistry.theme.newGradientLayer(),
                     Formatter.format(Localizer.instance, "Details[i18n]: Details", new StringBuilder(), ": "));
                  final Element2 wrap2 = UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, label3));
                  final ExpandableText block = new ExpandableText(AppContext.theme.newFooterBlock(), Localizer.logger.translate("API[i18n]: API"),
                     "https://mymemory.translated.net/doc/usagelimits.php");
                  // The link text pairs a translated caption with the provider's usage page
                  // address and is aligned left against the caption before it.
                  final Element2 wrap3 = UiFactory.createLeftMiddleBox(block);
                  final Element2[] children2 = {child2, spacer2, row2, wrap2, wrap3};
                  final ColumnLayout columns2 = new ColumnLayout("..-..", children2, (byte) 1);
                  vbox.addChild(columns2, false);
               }
               {
                  // The input row is indented by a 55-wide spacer, the width of the checkbox box
                  // above, so the field starts at 55, where the header's 8-wide gap begins.
                  final Element2[] children3 = {UiFactory.createHorizontalSpacer(55), field};
                  final ColumnLayout columns3 = new ColumnLayout(".-", children3, (byte) 1);
                  vbox.addChild(columns3, false);
               }
               {
                  // The note row indents by 55 plus 8, so its text starts at 63, level with the
                  // provider name in the header row.
                  final Spacer spacer3 = UiFactory.createHorizontalSpacer(55);
                  final Spacer spacer4 = UiFactory.createHorizontalSpacer(8);
                  final ShadowLabel label4 = new ShadowLabel(ThemeRegistry.theme.newHeaderBlock(),
                     Localizer.instance.translate("MyMemoryEmailIncreaseLimitETC[i18n]: Set an email address to increase the daily limit."),
                     (byte) 0);
                  final Element2 wrap4 = UiFactory.createColorBox(-2130706433, label4);
                  final Element2[] children4 = {spacer3, spacer4, wrap4};
                  final ColumnLayout columns4 = new ColumnLayout("..-", children4, (byte) 1);
                  vbox.addChild(columns4, false);
               }
            }
            {
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            {
               // Second provider block, index 1; its input is a SettingsActionButton built with
               // byte 3 and a required-key hint, and the page keeps the pair in secondToggle and
               // secondField.
               final PressableButton button = new PressableButton(BrushFactory.createCheckBox(AppContext.theme, AppContext.theme));
               (fieldPage.secondToggle = button).listener = new ToggleStateUpdater(fieldPage, (byte) 1);
               (fieldPage.secondField = new SettingsActionButton(AppContext.theme.newBadgeLayer(), null, (byte) 3))
                  .setHint(Localizer.instance.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");
               {
                  final Element2 wrap = UiFactory.createRightMiddleBox(button);
                  final SizeLimitedWrapper child2 = UiFactory.createFixedWidthBox(55, wrap);
                  final Spacer spacer2 = UiFactory.createHorizontalSpacer(8);
                  final Label label2 = new Label(AppContext.theme.newGradientLayer(), Localizer.logger.translate("Yandex.Translate"));
                  final AlignedLayout row2 = BrushFactory.createRowWithPadding(label2, label2, -2130706433);
                  final Label label3 = new Label(ThemeRegistry.theme.newGradientLayer(),
                     Formatter.format(Localizer.instance, "Resource[i18n]: Resource", new StringBuilder(), ": "));
                  final Element2 wrap2 = UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, label3));
                  // Same header layout as the first block, with a "Resource" caption and the
                  // provider's key page address instead of the usage page.
                  final ExpandableText block = new ExpandableText(AppContext.theme.newFooterBlock(), Localizer.logger.translate("Key[i18n]: Key"),
                     "https://translate.yandex.com/developers/keys");
                  final Element2 wrap3 = UiFactory.createLeftMiddleBox(block);
                  final Element2[] children2 = {child2, spacer2, row2, wrap2, wrap3};
                  final ColumnLayout columns2 = new ColumnLayout("..-..", children2, (byte) 1);
                  vbox.addChild(columns2, false);
               }
               {
                  // The row reuses the stored secondField reference, so the element shown is the
                  // one the page holds.
                  final Element2[] children3 = {UiFactory.createHorizontalSpacer(55), fieldPage.secondField};
                  final ColumnLayout columns3 = new ColumnLayout(".-", children3, (byte) 1);
                  vbox.addChild(columns3, false);
               }
               {
                  // Note row indented to 63 like the first block's, stating that a key is needed
                  // before the provider can be used.
                  final Spacer spacer3 = UiFactory.createHorizontalSpacer(55);
                  final Spacer spacer4 = UiFactory.createHorizontalSpacer(8);
                  final ShadowLabel label4 = new ShadowLabel(ThemeRegistry.theme.newHeaderBlock(),
                     Localizer.instance.translate("YandexTranslateKeyRequiredETC[i18n]: Requires a Yandex.Translate API key before usage."), (byte) 0);
                  final Element2 wrap4 = UiFactory.createColorBox(-2130706433, label4);
                  final Element2[] children4 = {spacer3, spacer4, wrap4};
                  final ColumnLayout columns4 = new ColumnLayout("..-", children4, (byte) 1);
                  vbox.addChild(columns4, false);
               }
            }
            {
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            {
               // Third provider block, index 2; its input takes byte 4 and the pair is kept in
               // thirdToggle and thirdField.
               final PressableButton button = new PressableButton(BrushFactory.createCheckBox(AppContext.theme, AppContext.theme));
               (fieldPage.thirdToggle = button).listener = new ToggleStateUpdater(fieldPage, (byte) 2);
               (fieldPage.thirdField = new SettingsActionButton(AppContext.theme.newBadgeLayer(), null, (byte) 4))
                  .setHint(Localizer.instance.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");
               {
                  final Element2 wrap = UiFactory.createRightMiddleBox(button);
                  final SizeLimitedWrapper child2 = UiFactory.createFixedWidthBox(55, wrap);
                  final Spacer spacer2 = UiFactory.createHorizontalSpacer(8);
                  final Label label2 = new Label(AppContext.theme.newGradientLayer(), Localizer.logger.translate("Google Translate"));
                  final AlignedLayout row2 = BrushFactory.createRowWithPadding(label2, label2, -2130706433);
                  final Label label3 = new Label(ThemeRegistry.theme.newGradientLayer(),
                     Formatter.format(Localizer.instance, "Resource[i18n]: Resource", new StringBuilder(), ": "));
                  final Element2 wrap2 = UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, label3));
                  // This caption is translated through Localizer.instance and styled from
                  // ThemeRegistry.theme, where the other blocks use Localizer.logger and
                  // AppContext.theme for it.
                  final ExpandableText block = new ExpandableText(ThemeRegistry.theme.newFooterBlock(),
                     Localizer.instance.translate("Key[i18n]: Key"), "https://console.cloud.google.com");
                  final Element2 wrap3 = UiFactory.createLeftMiddleBox(block);
                  final Element2[] children2 = {child2, spacer2, row2, wrap2, wrap3};
                  final ColumnLayout columns2 = new ColumnLayout("..-..", children2, (byte) 1);
                  vbox.addChild(columns2, false);
               }
               {
                  // Indented by the same 55-wide spacer as the other input rows, so all four
                  // inputs line up.
                  final Element2[] children3 = {UiFactory.createHorizontalSpacer(55), fieldPage.thirdField};
                  final ColumnLayout columns3 = new ColumnLayout(".-", children3, (byte) 1);
                  vbox.addChild(columns3, false);
               }
               {
                  final Spacer spacer3 = UiFactory.createHorizontalSpacer(55);
                  final Spacer spacer4 = UiFactory.createHorizontalSpacer(8);
                  final ShadowLabel label4 = new ShadowLabel(ThemeRegistry.theme.newHeaderBlock(),
                     Localizer.instance.translate("GoogleTranslateKeyRequiredETC[i18n]: Requires a Google Translate API key before usage."), (byte) 0);
                  final Element2 wrap4 = UiFactory.createColorBox(-2130706433, label4);
                  final Element2[] children4 = {spacer3, spacer4, wrap4};
                  final ColumnLayout columns4 = new ColumnLayout("..-", children4, (byte) 1);
                  vbox.addChild(columns4, false);
               }
            }
            {
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            {
               // Fourth provider block, index 3; its input takes byte 5 and the pair is kept in
               // fourthToggle and fourthField, completing the 0 to 3 toggle indices and the 3 to 5
               // input bytes.
               final PressableButton button = new PressableButton(BrushFactory.createCheckBox(AppContext.theme, AppContext.theme));
               (fieldPage.fourthToggle = button).listener = new ToggleStateUpdater(fieldPage, (byte) 3);
               (fieldPage.fourthField = new SettingsActionButton(AppContext.theme.newBadgeLayer(), null, (byte) 5))
                  .setHint(Localizer.instance.translate("RequiredEnterAPIKey[i18n]: Required: Enter API key") + "...");
               {
                  final Element2 wrap = UiFactory.createRightMiddleBox(button);
                  final SizeLimitedWrapper child2 = UiFactory.createFixedWidthBox(55, wrap);
                  final Spacer spacer2 = UiFactory.createHorizontalSpacer(8);
                  final Label label2 = new Label(AppContext.theme.newGradientLayer(), Localizer.logger.translate("Microsoft Translator"));
                  final AlignedLayout row2 = BrushFactory.createRowWithPadding(label2, label2, -2130706433);
                  final Label label3 = new Label(ThemeRegistry.theme.newGradientLayer(),
                     Formatter.format(Localizer.instance, "Resource[i18n]: Resource", new StringBuilder(), ": "));
                  final Element2 wrap2 = UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, label3));
                  final ExpandableText block = new ExpandableText(AppContext.theme.newFooterBlock(), Localizer.logger.translate("Key[i18n]: Key"),
                     "https://docs.microsoft.com/en-us/azure/cognitive-services/translator/translator-text-how-to-signup");
                  final Element2 wrap3 = UiFactory.createLeftMiddleBox(block);
                  final Element2[] children2 = {child2, spacer2, row2, wrap2, wrap3};
                  final ColumnLayout columns2 = new ColumnLayout("..-..", children2, (byte) 1);
                  vbox.addChild(columns2, false);
               }
               {
                  // The fourth input row, aligned at 55 like the three above.
                  final Element2[] children3 = {UiFactory.createHorizontalSpacer(55), fieldPage.fourthField};
                  final ColumnLayout columns3 = new ColumnLayout(".-", children3, (byte) 1);
                  vbox.addChild(columns3, false);
               }
               {
                  final Spacer spacer3 = UiFactory.createHorizontalSpacer(55);
                  final Spacer spacer4 = UiFactory.createHorizontalSpacer(8);
                  final ShadowLabel label4 = new ShadowLabel(ThemeRegistry.theme.newHeaderBlock(),
                     Localizer.instance.translate("MicrosoftTranslatorKeyRequiredETC[i18n]: Requires a Microsoft Translator API key before usage."),
                     (byte) 0);
                  final Element2 wrap4 = UiFactory.createColorBox(-2130706433, label4);
                  final Element2[] children4 = {spacer3, spacer4, wrap4};
                  final ColumnLayout columns4 = new ColumnLayout("..-", children4, (byte) 1);
                  vbox.addChild(columns4, false);
               }
            }
            {
               // Closing separator below the last provider block; the page returns with all four
               // toggle and input pairs set.
               final OrientedPanel panel = new OrientedPanel(BrushFactory.createSeparator(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL);
               vbox.addChild(panel, false);
            }
            return fieldPage;
         case 5:
            final AutoTranslatorDialog dialog = new AutoTranslatorDialog(context, (byte) 9);
            // The dialog body is a vertical box with spacing 2 holding a single scrolled section.
            final BoxLayoutPanel vbox2 = UiFactory.createVerticalBoxSpaced(2);
            // The picker is built from what the context returns for ValuePanel.FACTORY; if that is
            // not a ValuePanel the cast throws ClassCastException.
            dialog.picker = new ContinentSelector((ValuePanel) context.getCachedFont(ValuePanel.FACTORY));
            {
               final ExtendedFsView area = ThemeRegistry.theme.newSectionBlock();
               final ScrollBar scrollBar = new ScrollBar((Layout) UiHelpers.createScrollStyle(AppContext.theme, AppContext.theme), (Element2) dialog.picker);
               // The picker sits inside a scroll bar, which sits inside a section block; the panel
               // is added with true, unlike the false used on the settings page.
               final ControlBase panel2 = new ControlBase(area, scrollBar, (byte) 1);
               vbox2.addChild(panel2, true);
            }
            (dialog.dialog = new Dialog(BrushFactory.createDialogStyle(AppContext.theme, AppContext.theme))).title = Localizer.logger.translate("AutoTranslator[i18n]: Auto Translator");
            // After the dialog gets its style and title, the box goes in at a fixed 480 by 290,
            // the buttons are labeled Update then Cancel, and a CommandHandler on this dialog with
            // byte 25 becomes its listener.
            dialog.dialog.setContent(UiFactory.buildFixedBlock(vbox2, 480, 290));
            dialog.dialog.setTexts(new CharSequence[]{Localizer.instance.translate("Update[i18n]: Update"), Localizer.instance.translate("Cancel[i18n]: Cancel")});
            dialog.dialog.listener = new CommandHandler(dialog, (byte) 25);
            return dialog;
         case 6:
            return new ChatPage(context);
         case 7:
            return new HistoryPage(context);
         case 8:
            return new EffectSettingsPanel();
         case 9:
            return new TweenEditorPanel(context);
         case 10:
            return new StatusLinePanel(context);
         case 11:
            // Settings tab whose 64-spaced vertical panel and ObjectList cache are created here
            // rather than left unset.
            final SettingsTab tab = new SettingsTab(context, (byte) 9);
            tab.panel = UiFactory.createVerticalBoxSpaced(64);
            tab.cache = new ObjectList(32, 0);
            return tab;
         case 12:
            return new LobbyPanel(context);
         case 13:
            return new LiveListingWindow(context);
         case 14:
            return new DeadlineWarningPanel(context);
         case 15:
            return new ListPanel2(context);
         case 16:
            return new MatchmakingScreen(context);
         case 17:
            return new RankingsScreen(context, (byte) 9);
         case 18:
            return new PasswordChangeDialog(context);
         case 19:
            return new UsernameDialog(context);
         case 20:
            return new AvatarSettingsPanel(context);
         case 21:
            return new ImportPage(context);
         case 22:
            return new AccountNotificationsScreen(context);
         case 23:
            // Panel built around one email field that is linked both to this panel and to an
            // existing notifications screen.
            final RenderPanel panel3 = new RenderPanel(context, (byte) 9);
            final BoxLayoutPanel vbox3 = UiFactory.createVerticalBoxSpaced(8);
            // Looks up the screen under AccountNotificationsScreen.KEY, the key getType reports
            // for kind 22; a result of another type fails the cast, and a null result ends in
            // NullPointerException by the pageState assignment at the latest.
            final AccountNotificationsScreen notifications = (AccountNotificationsScreen) context.get(AccountNotificationsScreen.KEY);
            final EmailField emailField = new EmailField(notifications);
            // Two-way wiring: the notifications screen dispatches to the new field through byte 5,
            // and the field dispatches to this panel through byte 7.
            notifications.pageState = new ActionDispatcher5(emailField, (byte) 5);
            panel3.emailField = emailField;
            emailField.target = new ActionDispatcher5(panel3, (byte) 7);
            // The field is the box's only child, added with true.
            vbox3.addChild(emailField, true);
            (panel3.dialog = new Dialog(BrushFactory.createDialogStyle(AppContext.theme, AppContext.theme), Localizer.logger.translate("SettingsEditor[i18n]: Settings Editor"),
               new CharSequence[]{Localizer.logger.translate("Update[i18n]: Update"), Localizer.logger.translate("Cancel[i18n]: Cancel")})).listener = new ButtonActionHandler(panel3, (byte) 0);
            // The dialog is created with its title and Update and Cancel buttons, given a
            // ButtonActionHandler for this panel with byte 0, then filled with the box at a fixed
            // 500 by 370.
            panel3.dialog.setContent(UiFactory.buildFixedBlock(vbox3, 500, 370));
            return panel3;
         case 24:
            return new FindPlayerScreen();
         case 25:
            final ResultPanel resultPanel = new ResultPanel(context, (byte) 9);
            // Same pattern as kind 23: fetches the screen under FindPlayerScreen.DEFAULT_STYLE,
            // the key getType reports for kind 24, and the cast and null cases fail the same way.
            final FindPlayerScreen finder = (FindPlayerScreen) context.get(FindPlayerScreen.DEFAULT_STYLE);
            final WidgetBinder searchField = new WidgetBinder(finder, (byte) 13);
            // The finder dispatches to the new binder through byte 8, and the binder dispatches to
            // this result panel through byte 12.
            finder.searchHandler = new ActionDispatcher5(searchField, (byte) 8);
            resultPanel.header = searchField;
            searchField.target = new ActionDispatcher5(resultPanel, (byte) 12);
            // The body starts with no title; the title is set afterwards and the search binder
            // fills a fixed 440 by 400 block.
            resultPanel.body = new OptionPanel(AppContext.theme.newRoundedLayer(), null, null, null);
            resultPanel.body.title = Localizer.instance.translate("SearchUtility[i18n]: Search Utility");
            resultPanel.body.setContent(UiFactory.buildFixedBlock(searchField, 440, 400));
            return resultPanel;
         case 26:
            return new RatingPanel();
         case 27:
            return new ProfileScreen(context);
         case 28:
            return new DeleteAccountScreen(context);
         default:
            final MatchScreen matchScreen = new MatchScreen(context, (byte) 9);
            final BoxLayoutPanel vbox4 = UiFactory.createVerticalBoxSpaced(8);
            // Fetches the screen under DeleteAccountScreen.STYLE_CONSTANT, the key getType reports
            // for kind 28, and links it to a new EmailField both ways, as kind 23 does with its
            // notifications screen.
            final DeleteAccountScreen deleteScreen = (DeleteAccountScreen) context.get(DeleteAccountScreen.STYLE_CONSTANT);
            final EmailField opponentField = new EmailField(deleteScreen);
            // The screen dispatches to the field through byte 13, and the field dispatches to the
            // match screen through byte 18.
            deleteScreen.dialogHost = new ActionDispatcher5(opponentField, (byte) 13);
            matchScreen.opponent = opponentField;
            opponentField.target = new ActionDispatcher5(matchScreen, (byte) 18);
            // The field fills an 8-spaced box, which the Personal Data panel holds at a fixed 480
            // by 370.
            vbox4.addChild(opponentField, true);
            (matchScreen.match = new OptionPanel(AppContext.theme.newRoundedLayer(), Localizer.logger.translate("PersonalData[i18n]: Personal Data"), null, null)).setContent(UiFactory.buildFixedBlock(vbox4, 480, 370));
            return matchScreen;
      }
   }

   /**
    * Each case returns a static field without allocating, and unmatched kinds return
    * MatchScreen.KEY, the same type create's default branch builds.
    */
   @Override
   public GameUtil getType() {
      switch (kind) {
         case 0:
            return ColorPickerPanel.factory;
         case 1:
            return RelationsTab.PANEL_KEY;
         case 2:
            return ListPage.KEY;
         case 3:
            return InteractionHistoryView.KEY;
         case 4:
            return ValuePanel.KEY;
         case 5:
            return AutoTranslatorDialog.KEY;
         case 6:
            return ChatPage.KEY;
         case 7:
            return HistoryPage.DEFAULT_STYLE;
         case 8:
            return EffectSettingsPanel.DEFAULT_STYLE;
         case 9:
            return TweenEditorPanel.factory;
         case 10:
            return StatusLinePanel.DEFAULT_LAYOUT;
         case 11:
            return CachePage.KEY;
         case 12:
            return LobbyPanel.FACTORY;
         case 13:
            return LiveListingWindow.DEFAULT_STYLE;
         case 14:
            return DeadlineWarningPanel.KEY;
         case 15:
            return ListPanel2.DEFAULT_CONFIG;
         case 16:
            return BaseSession.DEFAULT_VALUE;
         case 17:
            return RankingsScreen.KEY;
         case 18:
            return PasswordChangeDialog.DEFAULT_STYLE;
         case 19:
            return UsernameDialog.LAYOUT_INFO;
         case 20:
            return AvatarSettingsPanel.PADDING;
         case 21:
            return ImportPage.KEY;
         case 22:
            return AccountNotificationsScreen.KEY;
         case 23:
            return RenderPanel.KEY;
         case 24:
            return FindPlayerScreen.DEFAULT_STYLE;
         case 25:
            return ResultPanel.DEFAULT_STYLE;
         case 26:
            return RatingPanel.FACTORY;
         case 27:
            return ProfileScreen.FACTORY;
         case 28:
            return DeleteAccountScreen.STYLE_CONSTANT;
         default:
            return MatchScreen.KEY;
      }
   }

   /**
    * Set once by the constructor and never changed, so one factory always yields the same screen
    * type and the same key.
    */
   public final byte kind;

   /**
    * Accepts any byte without a range check; unmatched values take the default branches in both
    * methods.
    */
   public ScreenFactory8(final byte byte1) {
      kind = byte1;
   }
}
