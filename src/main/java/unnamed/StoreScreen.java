/*
 * Builds a coins screen whose whole content is one horizontal box with spacing 8, returned by
 * getContent. From left to right the box holds a 40 by 40 framed image, then a pricing icon button
 * showing the config's image, then a counter row 215 wide. After that come a vertical footer and a
 * group made of a badge, a gap and a header label on a background. Construction only assembles
 * widgets; content such as baseContent's image starts empty here.
 */
package unnamed;

public final class StoreScreen extends CoinsScreenBase
{
    public static final ScreenFactory5 DEFAULT_STYLE = new ScreenFactory5((byte)7);
    public final BoxLayoutPanel layout;
    public final ImageWidget baseContent;
    public final IconButton pricing;
    public final Label priceTag;
    public final ExpandableText panel;
    public final BoxLayoutPanel counter;
    public final BoxLayoutPanel footer;
    public final Label badge;
    public final ShadowLabel header;
    public Listener selection;
    public EventRouter dialog;
    
    public StoreScreen(final Context4 context, final TileLayout config) {
        super(context, (byte)9);
        this.layout = UiFactory.createHorizontalBoxSpaced(8);
        final SliderRenderer imageStyle = ActionHandler.styles.imageStyle();
        this.baseContent = new ImageWidget(imageStyle, null);
        // Fixed spacers of 2, 4, 4, 5 and 10 separate the items. The footer is the only child
        // added with true, and every other child is added with false.
        this.layout.add(UiFactory.createSpacer(2), false);
        final SizeLimitedWrapper sizedContent = UiFactory.withSize(this.baseContent, 40, 40);
        // Every item except the footer gets the same wrapping: centered, inset by 50, then
        // aligned; a new item should follow the same chain to line up.
        this.layout.add(UiFactory.aligned(UiFactory.inset(50, UiFactory.centered(new FrameWidget(sizedContent, (byte)2)))), false);
        final SliderRenderer imageStyle2 = ActionHandler.styles.imageStyle();
        final ImageDrawable image = config.image;
        final ImageWidget icon = new ImageWidget(imageStyle2, image);
        final Resources buttonStyle = ActionHandler.styles.buttonStyle();
        this.pricing = new IconButton(buttonStyle, icon, -1);
        this.layout.add(UiFactory.createSpacer(4), false);
        this.layout.add(UiFactory.aligned(UiFactory.inset(50, UiFactory.centered(this.pricing))), false);
        this.layout.add(UiFactory.createSpacer(4), false);
        this.priceTag = new Label(ActionHandler.styles.labelStyle());
        Object n = ExpandableText.DEFAULT_STYLE;
        n = ActionHandler.styles.expandableTextStyle();
        ((TextCellRenderer)n).setColor(-3092272);
        this.panel = new ExpandableText((TextCellRenderer)n, null, null);
        // Clicks on the expandable text are handled by a ClickAction of kind 21.
        this.panel.listener = new ClickAction((byte)21);
        this.counter = UiFactory.createHorizontalBoxSpaced(1);
        this.layout.add(UiFactory.aligned(UiFactory.inset(50, UiFactory.centered(UiFactory.withWidth(215, this.counter)))), false);
        this.layout.add(UiFactory.createSpacer(5), false);
        this.footer = UiFactory.createVerticalBoxSpaced(4);
        this.layout.add(this.footer, true);
        this.layout.add(UiFactory.createSpacer(10), false);
        this.badge = new Label(ActionHandler.styles.labelStyle());
        this.header = new ShadowLabel(ActionHandler.styles.shadowLabelStyle());
        // The group shows the badge, a gap 5 wide, then the header on a colored background. It is
        // labelled "..." and given a preferred size of 110 by 0.
        final Content[] elements = { this.badge, UiFactory.createGap(5), UiFactory.withBackground(-2130706433, this.header) };
        n = ButtonGroup.DEFAULT_STYLE;
        this.layout.add(UiFactory.aligned(UiFactory.inset(50, UiFactory.centered(UiFactory.withPreferredSize(new ButtonGroup("...", elements, (byte)2), 110, 0)))), false);
    }
    
    @Override
    public final Content getContent() {
        return this.layout;
    }
}
