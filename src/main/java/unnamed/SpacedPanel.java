/*
 * Screen content built as one column returned by getContent. From top to bottom it holds a centred
 * demo text, a spacer, a horizontal separator 20 high, the row spacer, a second separator, and the
 * column spacer1 wrapped in a scroll bar. This class adds nothing to spacer or spacer1; anything
 * else that fills them appears inside that layout.
 */
package unnamed;

public final class SpacedPanel extends CoinsScreenBase {
    public static final ChannelOp typeTag;
    public PanelListener listener;
    public final TextWidget2 demoText;
    public final BoxLayoutPanel spacer;
    public final BoxLayoutPanel spacer1;
    public final BoxLayoutPanel contentPanel;

    @Override
    public final Content getContent() {
       return contentPanel;
    }

    public SpacedPanel(IconLinkResolver context) {
        super(context, (byte)9);
        Object ptr = StyleSheet.DEFAULT_ICON;
        Insets2 insetsA = Insets2.of(0, 0, 0, 0);
        Font baseFont = ThemeFactory.BASE_FONT;
        TextMeasurer font = AppContext.theme.getFont();
        TextStyle textStyle = TextStyle.create();
        // -16777216 is 0xFF000000, which is opaque black in ARGB.
        textStyle.setColor(-16777216);
        CachedTextLayout style = CachedTextLayout.of(font, textStyle);
        TextStyleLoader codec = new TextStyleLoader(insetsA, style, -11715, FitMode.CENTRED, FitMode.POPULAR, false);
        this.demoText = new TextWidget2(new StyleSheet(codec));
        this.spacer = UiFactory.row(8);
        this.spacer1 = UiFactory.column(100);
        this.contentPanel = UiFactory.column(6);
        // Only the scroll bar at the end is added with true; every other child is added with
        // false.
        this.contentPanel.add(UiFactory.wrap(this.demoText), false);
        this.contentPanel.add(UiFactory.spacer(5), false);
        ThemeFactory theme = AppContext.theme;
        Label brush = BrushFactory.separator(theme, theme);
        this.contentPanel.add(UiFactory.withHeight(20, new OrientedPanel(brush, Orientation.HORIZONTAL)), false);
        this.contentPanel.add(this.spacer, false);
        ThemeFactory theme1 = AppContext.theme;
        Label brush1 = BrushFactory.separator(theme1, theme1);
        this.contentPanel.add(UiFactory.withHeight(20, new OrientedPanel(brush1, Orientation.HORIZONTAL)), false);
        ThemeFactory theme2 = AppContext.theme;
        LayoutSpec layoutSpec = Builder.scrollLayout(theme2, theme2);
        // spacer1 goes inside a ScrollBar built from the theme's scroll layout, so its contents
        // can scroll within the column.
        this.contentPanel.add(new ScrollBar((Layout)layoutSpec, (Content)this.spacer1), true);
    }

    static {
        // Created once at class load with code 13.
        typeTag = new ChannelOp((byte)13);
    }
}
