package unnamed;

/**
 * Legend screen: a flex header wrapped in a scroll bar inside an action frame.
 */
public final class ResourceLegendPanel extends CoinsScreenBase {

    public static final TaskFactory FACTORY
            = new TaskFactory((byte) 7);
    public static final TaskFactory TYPE = FACTORY;

    public final FlexContainer header;
    public final OptionPanel body;

    /** The header under the name SwitchCallback's competition page reads it by. */
    public final FlexContainer dashboard;

    /** The context the panel was built in (its delegate), read as the resolver of the page's widgets. */
    public final Object resolver;

    public ResourceLegendPanel(Context4 context) {
        super(context, (byte) 9);

        ThemeFactory theme;

        this.header = new FlexContainer(
                UiUtils.panelStyle(theme = AppContext.THEME, theme),
                16,
                new MinYCondition(600)
        );
        this.dashboard = this.header;
        this.resolver = context;

        this.body = new OptionPanel(
                AppContext.THEME.frameStyle(), null, null, null
        );

        ThemeFactory scrollTheme;

        this.body.setContent(AppHelpers.sized(
                new ScrollBar(
                        (Layout) GameUtils2.scrollStyle(scrollTheme = AppContext.THEME, scrollTheme),
                        (Content) this.header
                ),
                50, 600
        ));
    }

    @Override
    public final void onLayout(TextLayout2 layout, int width, int height) {
        // Only the body is placed; the header is shown through the scroll bar inside it.
        layout.place(this.body);
    }
}
