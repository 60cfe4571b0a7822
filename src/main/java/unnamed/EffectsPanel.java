/*
 * The constructor builds the effects toolbar once, and its combined bar is returned as the panel
 * root. It holds an add-effect tool page, a file-name label, and split, merge and delete pages.
 * Each page is wrapped in a hover-text node with a translated tip and laid out in a column inside
 * a bordered box. The box sits next to a slider view that receives this panel. Every page gets its
 * icon from the given layout, a tool panel looked up afresh from the context, and a callback that
 * holds this panel.
 */
package unnamed;

public final class EffectsPanel extends BaseAction {
  public static final WidgetFactory3 EFFECTS_KEY = new WidgetFactory3((byte) 7);
  public final ColorBarWidget rootMenu;
  public MapHost effectsBox;

  public EffectsPanel(IconLinkResolver context, TileLayout layout) {
    super(context, (byte) 9);
    SettingsPage selectTool = new SettingsPage(
        (ToolPanel) context.lookup(ToolPanel.INSTANCE));
    selectTool.setItem(layout.addIcon);
    // The add page's callback is built with kind 17, the page itself and false.
    selectTool.callback = new DeferredAction7((byte) 17, this,
        selectTool, false);
    // The translated no-file text, wrapped between "<" and ">", is passed as both text arguments
    // of the label binding.
    final String fileLabel = TextFormat.wrapTranslated(Localizer.logger,
        "noFile[i18n]: no file", new StringBuilder("<"), ">");
    final SelectionPanel fileLabelAlignment = AppContext.theme.textTheme();
    final ResourceBinding fileNameLabel = new ResourceBinding(this, fileLabelAlignment, fileLabel, fileLabel);
    final SliderView scrollContent = new SliderView(this);
    // Split, merge and delete share EnableStateUpdater and ActionDispatcher2, told apart only by kinds 0, 1 and
    // 2, which must match between page and handler.
    SettingsPage splitEffect = new EnableStateUpdater(this,
        (ToolPanel) context.lookup(ToolPanel.INSTANCE), (byte) 0);
    splitEffect.setItem(layout.splitIcon);
    splitEffect.callback = new ActionDispatcher2(this, (byte) 0);
    SettingsPage combineEffect = new EnableStateUpdater(this,
        (ToolPanel) context.lookup(ToolPanel.INSTANCE), (byte) 1);
    combineEffect.setItem(layout.mergeIcon);
    combineEffect.callback = new ActionDispatcher2(this, (byte) 1);
    SettingsPage deleteEffect = new EnableStateUpdater(this,
        (ToolPanel) context.lookup(ToolPanel.INSTANCE), (byte) 2);
    deleteEffect.setItem(layout.deleteIcon);
    deleteEffect.callback = new ActionDispatcher2(this, (byte) 2);
    // Items are laid out in the order of this array. Spacers of 8, 28 and 1 sit after the add
    // page, between merge and delete, and at the end of the row.
    Element2[] effectsItems = new Element2[] {
        new HoverTextNode(
            GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme),
            selectTool,
            Localizer.logger.translate(
                "AddANewEffectETC[i18n]: Add a new effect." )),
        UiFactory.createHorizontalSpacer(8),
        UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, UiFactory
                .createMarginBox(fileNameLabel.getCount(), fileNameLabel))),
        new HoverTextNode(
            GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme),
            splitEffect,
            Localizer.logger.translate(
                "SplitIntoSeparateFramesETC[i18n]: Split into separate frames." )),
        new HoverTextNode(
            GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme),
            combineEffect,
            Localizer.logger.translate(
                "MergeIntoASingleFramesETC[i18n]: Merge into a single frame." )),
        UiFactory.createHorizontalSpacer(28),
        new HoverTextNode(
            GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme),
            deleteEffect,
            Localizer.logger.translate(
                "DeleteTheSelectedFramesETC[i18n]: Delete the selected frames." )),
        UiFactory.createHorizontalSpacer(1)
    };
    // The root widget combines the bordered toolbar column with the slider view, in that order.
    Element2[] rootItems = new Element2[] {
        UiFactory.createBorderBox(310, new ColumnLayout(
            "..-.....", effectsItems, (byte) 1)),
        scrollContent
    };
    rootMenu = new ColorBarWidget(".-", rootItems, (byte) 2);
  }

  @Override
  public final Content getRoot() {
    return rootMenu;
  }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 TYPE = EFFECTS_KEY;
}
