/*
 * Builds a header row once in the constructor. The row holds grey header text, a 4-wide gap, an
 * "x" label on a half-transparent white box, an 8-wide gap, and an icon button. The button reaches
 * the row only inside its hover-text wrapper. Children are added in that order. getContent hands
 * the finished row to the base screen. Pressing the button runs a DispatchTask4 bound to this
 * panel with code 20.
 */
package unnamed;

/**
 * Custom header row panel.
 */
public final class ListPanel5 extends CoinsScreenBase {

    /**
     * Shared ByteEnumType built with code 25.
     */
    public static final ByteEnumType FACTORY = new ByteEnumType((byte) 25);

    /**
     * Field initialisers run after super() and before the constructor body, so this row already
     * exists when the body adds children to it.
     */
    public final BoxLayoutPanel listItems = AppHelpers.createHorizontalBoxSpaced(8);

    public final TextWidget2 header;

    public final Button table;

    public final HoverTextNode tableHelper;

    public ListPanel5() {
        // Passes the engine and code 9 to the base screen before any child is built.
        super(App.ENGINE, (byte) 9);
        Engine context = App.ENGINE;
        // Region: content container
        {
            // Part: header text.
            {
                Object defaultIcon = SelectionPanel.DEFAULT_ICON;
                // Header style: insets (0, 0, 12, 0), the cached font scaled by 3, grey text
                // 0xFFA0A0A0, and POPULAR fit on both axes.
                TextStyleLoader parameters = new TextStyleLoader(Insets2.of(0, 0, 12, 0), ScaledFont.scaled(GameUtils.getFontCache(), 3f), 0xFFA0A0A0, FitMode.POPULAR, FitMode.POPULAR, false);
                this.header = new TextWidget2(new SelectionPanel(parameters));
                this.listItems.addChild(this.header, false);
            }
            // End part: header text.
            // Part: spacer.
            {
                this.listItems.addChild(AppHelpers.createHorizontalSpacer(4), false);
            }
            // End part: spacer.
            // Part: "x" label.
            {
                // 0x80FFFFFF is white at half alpha; the left-middle box positions the coloured
                // label within its slot.
                this.listItems.addChild(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2("x"))), false);
            }
            // End part: "x" label.
            // Part: spacer.
            {
                this.listItems.addChild(AppHelpers.createHorizontalSpacer(8), false);
            }
            // End part: spacer.
            // Part: table button.
            {
                Object creator = IconLabelView.CREATOR;
                Insets2 iconInsets = Insets2.of(0, 0, 0, 0);
                Dimension size = Dimension.of(0, 0);
                IntOption visible = IntOption.of(0);
                CharSequenceFormatter formatter = AppContext.THEME.getFormatter();
                CharSequenceMeasure decoration = AppContext.THEME.getMeasure();
                CharSequenceMeasure textMetrics = AppContext.THEME.getMeasure();
                LabelPosition position = LabelPosition.TEXT_C_VIEW_L;
                Dimension shape = Dimension.defaultOf(0, 0);
                Dimension variant = Dimension.defaultOf(0, 0);
                Dimension style = Dimension.defaultOf(0, 0);
                Dimension color = Dimension.defaultOf(0, 0);
                Dimension text = Dimension.defaultOf(0, 0);
                Dimension background = Dimension.defaultOf(0, 0);
                Dimension opacity = Dimension.defaultOf(0, 0);
                OptionMode mode = OptionMode.DEFAULT;
                // All insets, the size and the seven per-state dimensions are zero, and each state
                // is paired with OptionMode.DEFAULT. Formatting and measuring come from
                // AppContext.THEME.
                IconObject iconSpot = new IconObject(iconInsets, size, visible, formatter, decoration, textMetrics, position,
                        0, shape, mode,
                        0, variant, mode,
                        0, style, mode,
                        0, color, mode,
                        0, text, mode,
                        0, background, mode,
                        0, opacity, mode);
                this.table = new Button(new IconLabelView(iconSpot),
                        null,
                        null,
                        null);
                // The action is attached after the button exists, with this panel and code 20.
                this.table.action = new DispatchTask4(this, (byte) 20);
            }
            // End part: table button.
            // Part: table tooltip.
            {
                // Throws NullPointerException here if App.ENGINE is null, before the tooltip is
                // built.
                context.getClass();
                ThemeFactory themeFactory = AppContext.THEME;
                // The hover style is built from the theme passed for both of its arguments.
                this.tableHelper = new HoverTextNode(GameUtils2.createHoverStyle(themeFactory, themeFactory), this.table, null);

                // The wrapper, not the bare button, is the child added to the row.
                this.listItems.addChild(AppHelpers.createLeftMiddleBox(this.tableHelper), false);
            }
            // End part: table tooltip.
        }
        // End region: content container.
    }

    @Override
    public Content getContent() {
        // Returns the row built in the constructor, the same object on every call.
        return this.listItems;
    }
}
