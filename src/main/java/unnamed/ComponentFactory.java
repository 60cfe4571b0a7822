/*
 * Screen factory keyed by a byte code. getType returns the type key for the code and create builds
 * the matching widget, so both switches must list the same codes with the same classes. There is
 * no case 29, so 29 and any unknown code fall through to ItemEditForm in both methods. Most codes
 * construct their widget directly, some with the adapter. Codes 1, 3 and 23 build their layouts
 * inline, and code 24 hands off to the settings of RotatingButtonScreen.FACTORY.
 */
package unnamed;

public final class ComponentFactory implements ScreenProvider {
    /**
     * Fixed at construction; it picks the branch in both getType and create.
     */
    public final byte type;

    public ComponentFactory(byte input) {
        super();
        this.type = input;
    }

    @Override
    public final GameUtil getType() {
        switch (this.type) {
            case 0:
                return StartPanel.TYPE;
            case 1:
                return ModelView.defaultCodec;
            case 2:
                return PoolSetupPanel.CODEC;
            case 3:
                return SettingsPanel3.FACTORY;
            case 4:
                return ItemsPanel.TYPE;
            case 5:
                return OptionsPanel.TYPE;
            case 6:
                return ObjectPropertiesPanel.codec;
            case 7:
                return AwardEditorScreen.FACTORY;
            case 8:
                return AdjustAwardsDialog.TYPE;
            case 9:
                return GainPanel.FACTORY;
            case 10:
                return ScrollPanel.FACTORY;
            case 11:
                return DetailPanel.TYPE;
            case 12:
                return SettingsScreen.FACTORY;
            case 13:
                return ListPanel.TYPE;
            case 14:
                return TogglePanel.TYPE;
            case 15:
                return CameraController.SERIALIZER;
            case 16:
                return StatisticsScreen.STATS_TYPE;
            case 17:
                return AnchoredPanel.DEFAULT_ALIGNMENT;
            case 18:
                return SearchPanel.CODEC;
            case 19:
                return MutualConnectionPanel.TYPE;
            case 20:
                return GameScreen2.typeToken;
            case 21:
                return ServerAdminPanel.serializer;
            case 22:
                return ContentPane.defaults;
            case 23:
                return StatusPanel4.DEFAULT_ALIGNMENT;
            case 24:
                return RotatingButtonScreen.FACTORY;
            case 25:
                return ProductsScreen.TYPE;
            case 26:
                return SettingsMenu.tag;
            case 27:
                return PurchaseFormPanel.ROW_STYLE;
            case 28:
                return PurchaseEditorScreen.KEY;
            // Codes 30 and 31 are the product editor and the bargains page (Defaults2 kinds 27 and 29).
            case 30:
                return ProductEditorPanel.PRODUCT_TYPE;
            case 31:
                return ProductsBargainsPage.LAYOUT_SPEC;
            default:
                return ItemEditForm.TYPE;
        }
    }

    @Override
    public final DelegatingWrapper create(Context4 adapter) {
        switch (this.type) {
            case 0:
                return new StartPanel(adapter);
            case 1:
                {
                    // static read that makes sure the class is initialized
                    Object type = ModelView.defaultCodec;
                    Context4 engine = MarkupText.dictionary;
                    // Code 1 builds a menu of three rows. Each row has a translated caption that
                    // fills the width, next to a 160-wide button whose action is an ActionTask on
                    // this view. Button codes 0, 1 and 2 make that task open the schedule screen,
                    // the add-game screen and the city screen.
                    ModelView view = new ModelView(engine, (byte) 9);
                    BoxLayoutPanel box = AppHelpers.verticalBox(8);
                    view.content = box;
                    Resources buttonStyle = AppContext.theme.buttonStyle();
                    StringBuilder builder = new StringBuilder();
                    // The suffix is added to the translated text, so buttons end in an ellipsis
                    // and captions in a colon and space.
                    String eventsText = TextUtil.translateWithSuffix(Translations.current, "Events[i18n]: Events", builder, "...");
                    Button eventsButton = new Button(buttonStyle, eventsText, null, null);
                    // Only the Events and Matchmaker buttons get the highlighted state. Templates
                    // keeps its default.
                    Enabled state = Enabled.ENABLED_HIGHLIGHTED;
                    eventsButton.setState(state);
                    eventsButton.action = new ActionTask(view, (byte) 0);
                    LabelStyle labelStyle = AppContext.theme.labelStyle();
                    StringBuilder builder1 = new StringBuilder();
                    String scheduleText = TextUtil.translateWithSuffix(Translations.current, "Schedule[i18n]: Schedule", builder1, ": ");
                    Label scheduleLabel = new Label(labelStyle, scheduleText);
                    // The caption is sized to its own preferred height, then tinted, expanded and
                    // padded by 10. Each pattern string here has as many characters as its row
                    // array has elements.
                    Element2[] row = {AppHelpers.padded(10, AppHelpers.expand(AppHelpers.tint(-2130706433, AppHelpers.sized(scheduleLabel.getPrefHeight(), scheduleLabel)))), AppHelpers.fixedWidth(160, eventsButton)};
                    Object rowType = PatternRow.DEFAULT;
                    box.addChild(new PatternRow("-.", row, (byte) 1), false);
                    Resources buttonStyle1 = AppContext.theme.buttonStyle();
                    StringBuilder builder2 = new StringBuilder();
                    String matchmakerText = TextUtil.translateWithSuffix(Translations.current, "Matchmaker[i18n]: Matchmaker", builder2, "...");
                    Button matchmakerButton = new Button(buttonStyle1, matchmakerText, null, null);
                    matchmakerButton.setState(state);
                    matchmakerButton.action = new ActionTask(view, (byte) 1);
                    LabelStyle labelStyle1 = AppContext.theme.labelStyle();
                    StringBuilder builder3 = new StringBuilder();
                    String manageText = TextUtil.translateWithSuffix(Translations.current, "Manage[i18n]: Manage", builder3, ": ");
                    Label manageLabel = new Label(labelStyle1, manageText);
                    Element2[] row1 = {AppHelpers.padded(10, AppHelpers.expand(AppHelpers.tint(-2130706433, AppHelpers.sized(manageLabel.getPrefHeight(), manageLabel)))), AppHelpers.fixedWidth(160, matchmakerButton)};
                    box.addChild(new PatternRow("-.", row1, (byte) 1), false);
                    // The filler takes up the spare vertical space, pushing the separator and the
                    // Templates row to the bottom of the box.
                    box.addChild(AppHelpers.filler(), true);
                    ThemeFactory theme = AppContext.theme;
                    Label separatorStyle = UiUtils.separatorStyle(theme, theme);
                    Orientation horizontal = Orientation.HORIZONTAL;
                    box.addChild(new OrientedPanel(separatorStyle, horizontal), false);
                    Resources buttonStyle2 = AppContext.theme.buttonStyle();
                    StringBuilder builder4 = new StringBuilder();
                    String templatesText = TextUtil.translateWithSuffix(Translations.current, "Templates[i18n]: Templates", builder4, "...");
                    Button templatesButton = new Button(buttonStyle2, templatesText, null, null);
                    templatesButton.action = new ActionTask(view, (byte) 2);
                    LabelStyle labelStyle2 = AppContext.theme.labelStyle();
                    StringBuilder builder5 = new StringBuilder();
                    String manageText1 = TextUtil.translateWithSuffix(Translations.current, "Manage[i18n]: Manage", builder5, ": ");
                    Label manageLabel1 = new Label(labelStyle2, manageText1);
                    Element2[] row2 = {AppHelpers.padded(10, AppHelpers.expand(AppHelpers.tint(-2130706433, AppHelpers.sized(manageLabel1.getPrefHeight(), manageLabel1)))), AppHelpers.fixedWidth(160, templatesButton)};
                    box.addChild(new PatternRow("-.", row2, (byte) 1), false);
                    return view;
                }
            case 2:
                return new PoolSetupPanel(adapter, (byte) 9);
            case 3:
                {
                    // static read that makes sure the class is initialized
                    Object type = SettingsPanel3.FACTORY;
                    Context4 engine = MarkupText.dictionary;
                    // Code 3 builds a readout of two rows with four labels. The labels are also
                    // stored in the panel's gainSlider, midSlider, highSlider and lowSlider
                    // fields, so they stay reachable after create returns.
                    SettingsPanel3 panel = new SettingsPanel3(engine, (byte) 9);
                    BoxLayoutPanel box = AppHelpers.verticalBox(4);
                    panel.content = box;
                    Object styleType = LabelStyle.DEFAULT;
                    Insets2 insets = Insets2.of(0, 0, 0, 0);
                    BitmapFont2 transition = ThemeFactory.linearTransition;
                    TextMeasurer font = AppContext.theme.font();
                    FitMode popular = FitMode.POPULAR;
                    // The top labels share one colour value and the bottom labels another. The
                    // left labels use POPULAR fitting in both slots, while the right labels put
                    // CENTRED in the first slot.
                    TextAlignWidget style = new TextAlignWidget(insets, font, -8355712, popular, popular, false);
                    SelectionPanel labelStyle = new SelectionPanel(style);
                    Label topLeft = panel.gainSlider = new Label(labelStyle);
                    Insets2 insets1 = Insets2.of(0, 0, 0, 0);
                    TextMeasurer font1 = AppContext.theme.font();
                    TextAlignWidget style1 = new TextAlignWidget(insets1, font1, -3092272, popular, popular, false);
                    SelectionPanel labelStyle1 = new SelectionPanel(style1);
                    Label bottomLeft = panel.midSlider = new Label(labelStyle1);
                    Insets2 insets2 = Insets2.of(0, 0, 0, 0);
                    TextMeasurer font2 = AppContext.theme.font();
                    FitMode centred = FitMode.CENTRED;
                    TextAlignWidget style2 = new TextAlignWidget(insets2, font2, -8355712, centred, popular, false);
                    SelectionPanel labelStyle2 = new SelectionPanel(style2);
                    Label topRight = panel.highSlider = new Label(labelStyle2);
                    Insets2 insets3 = Insets2.of(0, 0, 0, 0);
                    TextMeasurer font3 = AppContext.theme.font();
                    TextAlignWidget style3 = new TextAlignWidget(insets3, font3, -3092272, centred, popular, false);
                    SelectionPanel labelStyle3 = new SelectionPanel(style3);
                    Label bottomRight = panel.lowSlider = new Label(labelStyle3);
                    // Top row: gainSlider on the left, then a filler, then highSlider aligned
                    // right with 5 of right padding.
                    Element2[] row = {AppHelpers.expand(topLeft), AppHelpers.filler(), AppHelpers.alignRight(AppHelpers.padRight(5, topRight))};
                    box.addChild(new PatternRow(".-.", row, (byte) 1), false);
                    ThemeFactory theme = AppContext.theme;
                    Label separatorStyle = UiUtils.separatorStyle(theme, theme);
                    Orientation horizontal = Orientation.HORIZONTAL;
                    box.addChild(new OrientedPanel(separatorStyle, horizontal), false);
                    // A 2-unit gap separates the separator from the bottom row.
                    box.addChild(AppHelpers.verticalGap(2), false);
                    // The bottom row matches the top, but lowSlider gets an extra colour wrapper
                    // instead of padding.
                    Element2[] row1 = {AppHelpers.expand(bottomLeft), AppHelpers.filler(), AppHelpers.alignRight(AppHelpers.colored(-805306368, bottomRight))};
                    box.addChild(new PatternRow(".-.", row1, (byte) 1), false);
                    return panel;
                }
            case 4:
                return new ItemsPanel(adapter);
            case 5:
                return new OptionsPanel();
            case 6:
                return new ObjectPropertiesPanel();
            case 7:
                return new AwardEditorScreen(adapter);
            case 8:
                return new AdjustAwardsDialog(adapter);
            case 9:
                return new GainPanel(adapter);
            case 10:
                return new ScrollPanel(adapter);
            case 11:
                return new DetailPanel(adapter);
            case 12:
                return new SettingsScreen();
            case 13:
                return new ListPanel(adapter);
            case 14:
                return new TogglePanel();
            case 15:
                return new CameraController(adapter);
            case 16:
                return new StatisticsScreen(adapter, (byte) 9);
            case 17:
                return new AnchoredPanel(adapter);
            case 18:
                return new SearchPanel();
            case 19:
                return new MutualConnectionPanel();
            case 20:
                return new GameScreen2();
            case 21:
                return new ServerAdminPanel(adapter);
            case 22:
                return new ContentPane(adapter);
            case 23:
                {
                    // static read that makes sure the class is initialized
                    Object type = StatusPanel4.DEFAULT_ALIGNMENT;
                    Context4 engine = MarkupText.dictionary;
                    // Code 23 builds a title line above a status row, followed by a separator.
                    StatusPanel4 panel = new StatusPanel4(engine, (byte) 9);
                    BoxLayoutPanel box = AppHelpers.verticalBox(8);
                    panel.content = box;
                    LabelStyle titleStyle = AppContext.theme.labelStyle();
                    box.addChild(panel.titleLabel = new Label(titleStyle), false);
                    LabelStyle statusStyle = AppContext.theme.labelStyle();
                    Label statusLabel = panel.statusLabel = new Label(statusStyle);
                    Spacer gap = AppHelpers.horizontalGap(8);
                    LabelStyle captionStyle = AppContext.theme.labelStyle();
                    StringBuilder builder = new StringBuilder();
                    String caption = TextUtil.translateWithSuffix(Translations.current, "Status[i18n]: Status", builder, ":");
                    // The status row starts with an 8-wide gap, then the tinted caption that takes
                    // the spare width, then the status label on the right.
                    Element2[] row = {gap, AppHelpers.expand(AppHelpers.tint(-2130706433, new Label(captionStyle, caption))), statusLabel};
                    box.addChild(new PatternRow(".-.", row, (byte) 1), false);
                    ThemeFactory theme = AppContext.theme;
                    Label separatorStyle = UiUtils.separatorStyle(theme, theme);
                    Orientation horizontal = Orientation.HORIZONTAL;
                    box.addChild(new OrientedPanel(separatorStyle, horizontal), false);
                    // leftLabel and rightLabel are set to the same Label objects as titleLabel and
                    // statusLabel, so either field name reaches the same widget.
                    panel.leftLabel = panel.titleLabel;
                    panel.rightLabel = statusLabel;
                    return panel;
                }
            case 24:
                // Code 24 is not constructed here; the factory's settings build the widget from
                // the adapter.
                return RotatingButtonScreen.FACTORY.getSettings().create(adapter);
            case 25:
                return new ProductsScreen(adapter);
            case 26:
                return new SettingsMenu(adapter);
            case 27:
                return new PurchaseFormPanel();
            case 28:
                return new PurchaseEditorScreen(adapter);
            case 30:
                return new ProductEditorPanel(adapter);
            case 31:
                return new ProductsBargainsPage(adapter);
            default:
                return new ItemEditForm();
        }
    }
}
