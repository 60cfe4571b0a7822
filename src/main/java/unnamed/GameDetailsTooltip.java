/*
 * Builds a tooltip action whose content stacks a bound text element and a button, wrapped in a
 * hover node that carries a translated description. The button's icon label uses three 46 by 50
 * regions of the given texture, at x 0, 46 and 92, each set twice. Pressing the button stores a
 * new GameDetailsContent in contentWidget, and getContent hands out the hover node built here.
 */
package unnamed;

public final class GameDetailsTooltip extends BaseAction {

    public static final ElementFactory5 FACTORY = new ElementFactory5((byte)2);

    public final WidgetBinder binder;
    public final HoverTextNode tooltip;
    public ContentWidget contentWidget;
    /** The game details shown last; the target is only resolved again when they change. */
    public DetailsModel current;

    public GameDetailsTooltip(IconLinkResolver res, GridLayoutBuilder texture) {
        super(res, (byte)9);
        final Texture appTexture = texture.host;
        final Object defaultStyle = IconLabelView.DEFAULT_STYLE;
        final ServiceConfig serviceConfig = AppServices.DEFAULTS;
        final IconLabelView labelView =
            new IconLabelView(new LabelLayout(Insets2.of(0, 0, 0, 0),
                Dimension.of(50, 54), IntOption.of(0), AppContext.context.getSoundPlayer(),
                AppContext.context.getTextMeasurer(),
                AppContext.context.getTextMeasurer(), LabelPosition.TEXT_C_VIEW_L,
                -2565928, Dimension.ofOffset(0, 0), new MarginWrapper(new ImageDrawable(0, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -2565928, Dimension.ofOffset(0, 0), new MarginWrapper(new ImageDrawable(0, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -2565928, Dimension.ofOffset(0, 0), new MarginWrapper(new ImageDrawable(46, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -2565928, Dimension.ofOffset(0, 0), new MarginWrapper(new ImageDrawable(46, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -2565928, Dimension.ofOffset(0, 1), new MarginWrapper(new ImageDrawable(92, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -2565928, Dimension.ofOffset(0, 1), new MarginWrapper(new ImageDrawable(92, 0, 46, 50,
                    appTexture), 4, 0, 2, 2),
                -10461088, Dimension.ofOffset(0, 0),
                NoOpListener3.INSTANCE));
        final Button b = new Button(labelView, null, null, null);
        // The job replaces contentWidget each time it runs, so a repeated press drops the previous
        // content object.
        b.action = new BaseJob() { @Override public void execute() { contentWidget = new GameDetailsContent(); } };
        // The text element comes from the resolver's cache through FieldBackedRequest.FACTORY; its
        // text and the binder's target are cleared, so the binder starts with neither.
        final FieldBackedRequest root = (FieldBackedRequest) res.getCachedFont(FieldBackedRequest.FACTORY);
        final WidgetBinder binder = new WidgetBinder(root, (byte) 18);
        final TextLayoutElement layout = root.model;
        layout.setText(null);
        binder.target = null;
        // This field must be set before the vertical box is built, since that call reads
        // this.binder.
        this.binder = binder;
        layout.horizontalAlign = Alignment3.RIGHT;
        layout.horizontalMargin = -12;
        layout.verticalAlign = VerticalAlign2.TOP;
        layout.verticalMargin = 12;
        OverlayRenderer statusTab = GameUtils2.createOverlayRenderer(
            AppContext.context,
            AppContext.context
        );
        // The binder comes first in the vertical box, and the button is aligned to the top left of
        // its slot.
        final ChildLayoutPanel box = AppHelpers.createVerticalBoxOf(this.binder, AppHelpers.leftTopAlign(b));
        tooltip = new HoverTextNode(statusTab
        , box, Localizer.logger.translate("TooltipShowsGameDetailsETC[i18n]: Shows game details."));
    }

    @Override
    public final Content getContent() {
        return tooltip;
    }
}
