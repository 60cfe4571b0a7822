/*
 * Builds a color chooser screen: a picker widget stacked above a row holding a hex text field, a
 * transparency toggle button, a caption and a swatch preview. setColor pushes one ARGB value into
 * the picker's node, the swatch model and the hex text, and strips alpha whenever the transparency
 * row is hidden. That row is hidden from construction on.
 */
package unnamed;

/**
 * Panel the user can choose any color for
 */
public final class ColorPickerPanel extends CoinsScreenBase {

    /** Container for the whole panel. */
    public final BoxLayoutPanel rootPanel;
    /** The changed handler. */
    public PlayerKickHandler changeHandler;
    /** Text field for the hex value. */
    public final TextBuffer hexField;
    /** The hex field, under the name that the palette editor enables it by. */
    public final TextBuffer valueField;
    /** Selection for the transparency. */
    public final HoverTextNode transparencyRow;
    /** Color model for the color swatch. */
    public final ModeRenderer colorModel;
    /** Color picker. */
    public final WidgetBinder colorPicker;

    public static final ComponentFactory3 factory =
            new ComponentFactory3((byte) 17);

    /**
     * Handle to this object.
     *
     * @param base Handle.
     */
    public ColorPickerPanel(IconLinkResolver base) {
        super(base, (byte) 9);
        // The node from the shared dictionary is reset to depth 0 and given the grid palette
        // before the binder is used. Depth is the same field that setColor later writes the chosen
        // color to.
        TreeNode2 node = (TreeNode2)
                MarkupText.dictionary.getCachedFont(TreeNode2.TYPE_INFO);
        int[][] palette = AppContext.gridPalette;
        WidgetBinder peer = new WidgetBinder(node, (byte) 8);
        node.depth = 0;
        node.grid = palette;
        node.model = new ColorModelAdapter(peer, (byte)
                29);
        // Construct rest of the context.
        colorPicker = peer;
        // Changes in the picker reach this panel through the handler wrapped around it.
        peer.target = new PlayerKickHandler(this);
        // Text field for setting direct colors.
        ThemeFactory theme = AppContext.current;
        LabelPanel fillPanel = theme.newCircleLayer();
        TextBuffer hexTf = new TextBuffer(fillPanel, 8);
        hexField = hexTf;
        // Both fields name one TextBuffer, so text set through either one shows in the same box.
        valueField = hexTf;
        hexTf.setHint(LogSettings.logger.translate("HEX-ARGB"));
        hexTf.listener = new ActionHandler4(this, (byte) 9);
        // Color panel
        theme = AppContext.current;
        IconLabelView cb = theme.newShadowLayer();
        Button bc = new Button(cb, "AA \u21BA", null, null);
        bc.action = new DeferredAction5(this, (byte) 0);
        theme = AppContext.current;
        OverlayRenderer mu = GameUtils2.createOverlay(theme, theme);
        String htmlEditorTransparencySwapTitle = LogSettings.logger.translate(
                "SwapBetweenOpaqueAndInvisibleETC[i18n]: Swap transparency between opaque & invisible.");
        HoverTextNode rc = new HoverTextNode(mu, bc, htmlEditorTransparencySwapTitle
        );
        transparencyRow = rc;
        // Starts hidden, so setColor forces full alpha until something makes this row visible.
        rc.setVisibility(Visibility.INVISIBLE_GONE);
        // Selected color
        ModeRenderer model = new ModeRenderer(0);
        colorModel = model;
        CheckerboardRenderer base1 = CheckerboardRenderer.INSTANCE;
        CompositeAction current = GameUtils.createSpriteList(base1, model);
        ActionWrapper circle = new ActionWrapper(current);
        // Actual panel
        int s = 2;
        BoxLayoutPanel table = AppHelpers.createVerticalBoxSpaced(s);
        table.addChild(colorPicker, false);
        // The hex field gets a fixed width of 124 and the transparency row a fixed width of 80. An
        // empty spacer between them and the caption pushes the caption and swatch to the end of
        // the row.
        Content packedComponent = AppHelpers.createPaddedBox(AppHelpers.createFixedWidthBox(124, hexField), -3, 0, 1, -1);
        Content colorComponent = AppHelpers.createFixedWidthBox(80, transparencyRow);
        Content gameComponent = AppHelpers.createEmptySpacer();
        StringBuilder builder = new StringBuilder();
        Content bottomField = AppHelpers.createPaddedBox(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(Formatter.format(LogSettings.logger, "Selected[i18n]: Selected", builder, ": ")))), 0, 0, 0, 1);
        int k = 8;
        // The swatch is square, sized to the hex field's height less k. With a field height of 30
        // it would be 22 by 22.
        Content colorPreview = AppHelpers.createPaddedBox(AppHelpers.createLeftMiddleBox(AppHelpers.createFilledBox(circle, hexField.getHeight() - k, hexField.getHeight() - k)), 0, s, 0, 1);
        Content[] items = {packedComponent, colorComponent, gameComponent, bottomField, colorPreview};
        Object defaultOption = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
        // The five items sit in one row under the picker in array order: hex field, transparency
        // row, spacer, caption, swatch.
        table.addChild(AppHelpers.createBottomPaddingBox(-3, new GameDisplayOptionsPanel("..-..", items, (byte) 1)), false);
        rootPanel = table;
    }

    /**
     * Sets the color.
     *
     * @param newRgb New value.
     */
    public void setColor(int newRgb) {
        boolean useTransparency = transparencyRow.isVisible();
        int rgb = newRgb;
        if (!useTransparency) {
            // Keeps the RGB bits and sets alpha to full, so 0x12345678 becomes 0xFF345678.
            rgb = (newRgb & 0x00FFFFFF) | 0xFF000000;
        }
        // Sets component
        ((TreeNode2) colorPicker.owner).depth = rgb;
        // The picker's node and the swatch model get the same adjusted value.
        colorModel.align = rgb;
        // Set text field
        String text = GameUtils.toHexString(rgb, false, transparencyRow.isVisible());
        // The text includes the alpha digits only when the transparency row is visible, matching
        // whether alpha was kept above.
        hexField.setText(text);
    }

    @Override
    public Content getContent() {
        return rootPanel;
    }
}
