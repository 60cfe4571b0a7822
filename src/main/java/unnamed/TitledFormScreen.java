/*
 * Builds a screen with a centred title above a form. content is a vertical box with spacing 6 that
 * holds rowPanel and then a ChartView of form. rowPanel stacks the title, a 5-unit spacer, a
 * horizontal separator and another 5-unit spacer, with spacing 4. getContent returns content, so
 * both panels and the title widget are set up in the constructor before the screen can be shown.
 */
package unnamed;

public final class TitledFormScreen extends CoinsScreenBase {
    public final TextWidget2 title;
    public final ChainedRenderer form;
    public final BoxLayoutPanel content;
    public final BoxLayoutPanel rowPanel;

    @Override
    public final Content getContent()
    {
        return this.content;
    }

    public TitledFormScreen(final IconLinkResolver resolver)
    {
        super(resolver, (byte)9);
        this.rowPanel = UiFactory.createVerticalBoxSpaced(4);
        final Object defaultIcon = SelectionPanel.DEFAULT_ICON;
        final Insets2 padding = Insets2.of(0, 0, 0, 0);
        final ExpandTransition transition = ThemeFactory.linearTransition;
        final TextMeasurer font = AppContext.theme.getLargeFont();
        final TextStyle style = TextStyle.create();
        style.setColor(-16777216);
        final CachedTextLayout layout;
        layout = CachedTextLayout.wrap(font, style);
        final FitMode horizontal = FitMode.CENTRED;
        final FitMode vertical = FitMode.POPULAR;
        final TextStyleLoader loader;
        // The title style uses zero padding and a wrapped large font, centred horizontally with
        // FitMode.POPULAR vertically.
        loader = new TextStyleLoader(padding, layout, -11715, horizontal, vertical, false);
        final SelectionPanel titleStyle;
        titleStyle = new SelectionPanel(loader);
        this.title = new TextWidget2(titleStyle);
        this.rowPanel.addChild(UiFactory.createCenterMiddleBox(this.title), false);
        this.rowPanel.addChild(UiFactory.createVerticalSpacer(5), false);
        final ThemeFactory theme = AppContext.theme;
        // The separator is a scroll label from the theme, laid out horizontally.
        final Label scroll = UiUtils.createScroll(theme, theme);
        final Orientation orientation = Orientation.HORIZONTAL;
        final OrientedPanel separator;
        separator = new OrientedPanel(scroll, orientation);
        this.rowPanel.addChild(separator, false);
        this.rowPanel.addChild(UiFactory.createVerticalSpacer(5), false);
        final DelegatingWrapper fontHolder;
        // The form's renderer is a ChartPainter whose delegate is the theme's default font; form
        // is created with null arguments and gets its renderer set afterwards.
        fontHolder = new ChartPainter((byte)1);
        fontHolder.delegate = AppContext.theme.getDefaultFont();
        this.form = new ChainedRenderer(null, null);
        this.form.renderer = fontHolder;
        this.content = UiFactory.createVerticalBoxSpaced(6);
        this.content.addChild(this.rowPanel, false);
        final ChartView formView;
        formView = new ChartView(this.form);
        // Only the form view is added with true; the header row uses false.
        this.content.addChild(formView, true);
    }

    public static final ChannelOp LAYOUT_STYLE;

    static
    {
        LAYOUT_STYLE = new ChannelOp((byte)12);
    }
}
