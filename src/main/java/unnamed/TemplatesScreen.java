/*
 * Builds a Templates window. Its content column starts with an Add Template row, which is a label
 * beside a picker whose payload dispatches back to this screen, followed by a divider. The
 * constructor also sets up a header label and a scrolled template view from the context's cached
 * view. Laying out the screen shows the window, whatever size it is given.
 */
package unnamed;

public final class TemplatesScreen extends BaseAction {
    public static final ByteEnumType TEMPLATE_CODEC = new ByteEnumType((byte) 17);
    public NetworkComponentsProvider callback;
    /**
     * Created at declaration, so the constructor can add rows to it before the window wraps it.
     */
    public final BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(4);
    public final TextLabel4 headerLabel;
    public final ScopedView templateSource;
    public final ScrollBar templatePicker;
    public final OptionPanel templateGrid;

    public TemplatesScreen(Context4 context) {
        super(context, (byte) 9);

        ConfigPanel2 picker = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.MAKE);
        // The picker's payload holds this screen, so a pick reaches back to it.
        picker.payload = new DispatchTask4(this, (byte) 13);
        Element2 spacer = UiFactory.createEmptySpacer();
        StyleSheet style = ActionHandler.colors.textStyle();
        String title = Formatter.appendTranslated(Localizer.logger, "AddTemplate[i18n]: Add Template", new StringBuilder(), ":");
        Element2[] cells = new Element2[]{spacer, UiFactory.createColorBox(-2130706433, UiFactory.createLeftMiddleBox(new Label(style, title))), picker};
        ColumnLayout column = new ColumnLayout("-..", cells, (byte) 1);
        this.content.addChild(UiFactory.createThickSeparator(UiFactory.createTopPaddingBox(24, column)), false);
        ThemeFactory colors = ActionHandler.colors;
        OrientedPanel divider = new OrientedPanel(BrushFactory.createScroll(colors, colors), Orientation.HORIZONTAL);
        this.content.addChild(divider, false);
        colors = ActionHandler.colors;
        this.headerLabel = new TextLabel4(BrushFactory.createSpacer2(colors, colors));
        this.templateSource = new ScopedView((ScreenView) context.getCachedFont(ScreenView.typeToken));
        colors = ActionHandler.colors;
        ScrollPane scrollPane = GameUtils2.createScrollPane(colors, colors);
        this.templatePicker = new ScrollBar(scrollPane, (Element2) this.templateSource);
        ChildWidget windowStyle = ActionHandler.colors.windowStyle();
        this.templateGrid = new OptionPanel(windowStyle, null, null, null);
        this.templateGrid.title = Localizer.logger.translate("Templates[i18n]: Templates");
        this.templateGrid.setContent(UiFactory.createAlignedBox(500, 800, 10, this.content));
    }

    @Override
    public final void onLayout(UiHost host, int width, int height) {
        // The width and height are not used; the host just shows the window.
        host.show(this.templateGrid);
    }
}
