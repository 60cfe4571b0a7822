/*
 * Builds a full-screen panel with a chart above a bar of previous and next buttons, and shows it
 * when laid out. The whole view tree is built once in the constructor. That covers the chart box,
 * two arrow buttons each given a PageStepAction (byte 0 for previous, 1 for next), and a tab bar
 * holding them. A vertical stack of a CopyMenuAction, the chart and the bar is framed and placed
 * in root. onLayout then only installs root as the app's root view.
 */
package unnamed;

public final class StatsScreen extends CoinsScreenBase {

    public static final ComponentFactory5 SCROLL_CONFIG;

    public final Button nextButton;

    public final Button prevButton;

    /**
     * Shared with the CopyMenuAction at the top of the stack built in the constructor.
     */
    public final UpdateTracker updater;

    public final SizedContainer chart;

    public final GameDisplayOptionsPanel tabBar;

    public final ImageDocumentView root;

    public boolean loading;

    public int selectedIndex;

    public ImageResource[] items;

    public StatsScreen(IconLinkResolver resolver) {
        super(resolver, (byte) 9);
        this.loading = false;
        this.updater = new UpdateTracker();

        // The chart view comes from the cached ChartPanel2 style and is wrapped in a 300 by 200
        // filled box.
        this.chart = AppHelpers.createFilledBox(new MultiplayerSetupScreen((ChartPanel2)
                resolver.getCachedFont(ChartPanel2.DEFAULT_STYLE), null), 300, 200);

        // One 80 by 80 glyph shape serves every state drawable of the button; only the tint passed
        // to each ScaledImageDrawable differs.
        AbstractLayoutSpec prevShape = AppHelpers.createGlyphShape('<', 80.0f, 80.0f);
        Button prev = new Button(new IconLabelView(
                new LabelLayout(Insets2.of(0, 0, 0, 0),
                        LayoutSize.of(80, 80), IntOption.of(0),
                        AppContext.defaultTheme.baseColor(),
                        AppContext.defaultTheme.primaryColor(),
                        AppContext.defaultTheme.primaryColor(),
                        LabelPosition.TEXT_C_VIEW_L, 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -15198184), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -15198184), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -986896), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -986896), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -1), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -1), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(prevShape, -16777216))), null, null, null);
        this.prevButton = prev;
        this.prevButton.action = new PageStepAction(this, (byte) 0);

        // Built the same way as the previous button, with the '>' glyph and direction byte 1.
        AbstractLayoutSpec nextShape = AppHelpers.createGlyphShape('>', 80.0f, 80.0f);
        Button next = new Button(new IconLabelView(
                new LabelLayout(Insets2.of(0, 0, 0, 0),
                        LayoutSize.of(80, 80), IntOption.of(0),
                        AppContext.defaultTheme.baseColor(),
                        AppContext.defaultTheme.primaryColor(),
                        AppContext.defaultTheme.primaryColor(),
                        LabelPosition.TEXT_C_VIEW_L, 0, LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -15198184), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -15198184), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -986896), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -986896), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -1), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -1), 0,
                        LayoutSize.at(0, 0),
                        new ScaledImageDrawable(nextShape, -16777216))), null, null, null);
        this.nextButton = next;
        this.nextButton.action = new PageStepAction(this, (byte) 1);

        // Order in the bar is previous button, a spacer, then next button, each arrow wrapped in a
        // padding box of 5.
        this.tabBar = new GameDisplayOptionsPanel(".-.", new Content[]{AppHelpers.createLeftPaddingBox(5, this.prevButton), AppHelpers.createEmptySpacer(), AppHelpers.createTopPaddingBox(5, this.nextButton)}, (byte) 1);
        DecoratedContainer frame = new DecoratedContainer(new ResourceHolder(
                new StyledPanel(Insets2.of(0, 0, 0, 0), LayoutSize.of(0, 0),
                        NoOpListener3.INSTANCE)), (byte) 0);

        AlignedLayout layout = AppHelpers.createCenterMiddleBox(AppHelpers.createFourSidedBox(1,
                AppHelpers.createVerticalBoxOf(new CopyMenuAction(this.updater,
                                new ModelProvider(this), null, (byte) 0),
                        this.chart, AppHelpers.createFillXMiddleBox(this.tabBar))));

        // The app size is read once here, and the content box is 100 smaller on each axis: a 1280
        // by 720 app gives 1180 by 620.
        frame.setContent(AppHelpers.createSizedBox(layout,
                AppHelpers.app.width - 100, AppHelpers.app.height - 100));

        this.root = new ImageDocumentView(AppContext.defaultTheme.createBackground(), frame);
        // A separate ModelProvider on this screen, distinct from the instance handed to the
        // CopyMenuAction.
        this.root.refreshable = new ModelProvider(this);
    }

    @Override
    public final void onLayout(TextLayout2 textLayout, int i, int i2) {
        // Layout arguments are ignored; every call sets the same prebuilt root view.
        AppHelpers.app.setRootView(this.root);
    }

    static {
        SCROLL_CONFIG = new ComponentFactory5((byte) 24);
    }
}
