/*
 * Runs one of three menu actions for a SettingsPanel7, chosen by actionType at construction.
 * Action 0 binds the panel's data source to the statistics screen and shows it. Action 1 rebuilds
 * the keyboard options screen from the panel's provider and shows it. Any other value launches
 * ScreenCommand with the provider and data source. Both screens come from the shared
 * MarkupText.dictionary cache and are shown at the centre of the app.
 */
package unnamed;

public final class MenuActionTask3 extends BaseAction {
  public final byte actionType;
  public final SettingsPanel7 owner;

  public MenuActionTask3(SettingsPanel7 panel, byte action) {
    actionType = action;
    owner = panel;
  }

  @Override
  public final void perform() {
    switch (actionType) {

      case 0:
        RemoteDataSource source = owner.dataSource;
        // Because the screen comes from a cache keyed by its renderer, each run reuses the same
        // instance and binds it anew.
        StatisticsScreen statsPanel = (StatisticsScreen)MarkupText.dictionary.getCachedFont(StatisticsScreen.RENDERER);
        statsPanel.model.bind(source);
        // Centred by integer halves of the app size: a 1280 by 720 app gives 640, 360.
        statsPanel.show(UiFactory.app, UiFactory.app.width / 2, UiFactory.app.height / 2);
        break;

      case 1:
        NetworkComponentsProvider session = owner.provider;
        OptionsScreen opButtons = (OptionsScreen)MarkupText.dictionary.getCachedFont(OptionsScreen.DEFAULT_STYLE);
        BoxLayoutPanel gridLayout = opButtons.gridLayout;
        // Cleared first, so opening the reused screen again does not stack duplicate rows.
        gridLayout.clearChildren();
        // With a null provider the screen opens empty after the clear.
        if (session != null) {
          gridLayout.addChild(UiFactory.spacer(28), false);

          SelectionPanel title = AppContext.theme.bodyFont();
          StringBuilder sb = new StringBuilder();
          String str0 = Formatter.translateWithSuffix(LogSettings.instance, "KeyboardOptions[i18n]: Keyboard Options", sb, ": ");
          TextWidget2 txt = new TextWidget2(title, str0);
          gridLayout.addChild(UiFactory.padded(txt, 8, 8, 0, 0), false);
          gridLayout.addChild(UiFactory.spacer(8), false);
          ThemeFactory theme = AppContext.theme;
          gridLayout.addChild(new OrientedPanel(UiUtils.divider(theme, theme)), false);
          // Each checkbox appears only when the platform reports that keyboard type, so both, one
          // or neither may show.
          if (AppContext.platform().hasOnscreenKeyboard()) {
            ThemeFactory theme2 = AppContext.theme;
            SceneContext icon = UiUtils.checkbox(theme2, theme2);
            PressableButton osCheck = new PressableButton(icon);
            // CheckboxAction kind 0 handles the onscreen toggle here; kind 1 handles the system
            // toggle below.
            osCheck.listener = new CheckboxAction(session, osCheck, (byte)0);
            // The initial state mirrors the stored setting, read from the provider's screenFactory
            // cast to GameSettings.
            osCheck.toggled = ((GameSettings)session.screenFactory).keyboardOnscreen;
            SelectionPanel labelFont = AppContext.theme.bodyFont();
            String label = LogSettings.instance.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard");
            TextWidget2 txt2 = new TextWidget2(labelFont, label);
            LayoutWrapper labelGroup = GameUtils2.wrapInGroup(txt2, -2130706433, 8);
            AlignedLayout osCheckWrap = UiFactory.aligned(osCheck);
            Content[] contents = { labelGroup, UiFactory.indented(8, osCheckWrap) };
            GameDisplayOptionsPanel togglePanel = new GameDisplayOptionsPanel("-.", contents, (byte)1);
            gridLayout.addChild(togglePanel, false);
          }

          if (AppContext.platform().hasSystemKeyboard()) {
            ThemeFactory theme2 = AppContext.theme;
            SceneContext icon = UiUtils.checkbox(theme2, theme2);
            PressableButton osCheck = new PressableButton(icon);
            osCheck.listener = new CheckboxAction(session, osCheck, (byte)1);
            osCheck.toggled = ((GameSettings)session.screenFactory).keyboardOnscreenSystem;
            SelectionPanel labelFont = AppContext.theme.bodyFont();
            String label = LogSettings.instance.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System");
            TextWidget2 txt2 = new TextWidget2(labelFont, label);
            LayoutWrapper labelGroup = GameUtils2.wrapInGroup(txt2, -2130706433, 8);
            AlignedLayout osCheckWrap = UiFactory.aligned(osCheck);
            Content[] contents = { labelGroup, UiFactory.indented(8, osCheckWrap) };
            GameDisplayOptionsPanel togglePanel = new GameDisplayOptionsPanel("-.", contents, (byte)1);
            gridLayout.addChild(togglePanel, false);
          }

          // A closing divider and the hardware-keyboard tip follow whenever a provider exists,
          // whichever checkboxes were added.
          ThemeFactory theme3 = AppContext.theme;
          gridLayout.addChild(new OrientedPanel(UiUtils.divider(theme3, theme3)), false);
          gridLayout.addChild(UiFactory.spacer(8), false);
          SelectionPanel tipFont = AppContext.theme.bodyFont();
          String tip = LogSettings.instance.translate("TranslationKeyboardTipsETC[i18n]: Please note that the onscreen keyboard might not always work perfectly. For best results, translate using a hardware keyboard.");
          TextWidget2 tipText = new TextWidget2(tipFont, tip);
          ColorBox tipBg = UiFactory.createColorBox(-2130706433, tipText);
          gridLayout.addChild(UiFactory.padded(tipBg, 8, 8, 0, 0), false);
          gridLayout.addChild(UiFactory.spacer(8), false);
        }
        opButtons.show(UiFactory.app, UiFactory.app.width / 2, UiFactory.app.height / 2);
        break;
      default:
        // Passes the panel's provider and data source straight through, without the null check
        // that action 1 makes.
        ScreenCommand.launch(owner.provider, owner.dataSource);
        break;
    }
  }
}
