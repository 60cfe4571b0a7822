/*
 * Builds a screen panel that holds a styled button, a vertical box and a keyed sorted collection,
 * and returns only the box as its content. The constructor builds the button's label look from
 * layered margin and offset wrappers over one colour source, then gives the button separate
 * renderers for its NORM, ROLL and PUSH states, all built over the builder's host texture. The
 * button's action is a Listener2 holding this panel. The model, ticks and labels fields are not
 * set here.
 */
package unnamed;

public final class ChartPanel2 extends CoinsScreenBase {
    public static final PartFactory DEFAULT_STYLE = new PartFactory((byte) 18);

    public final Button chart;

    public final ChildLayoutPanel renderer;

    public AbstractTextEditor model;

    public AppLocale ticks;

    public AppLocale[] labels;

    public final KeyedSortedCollection legend;

    /** The context this panel was built on. */
    public final Context4 resolver;

    public ChartPanel2(Context4 context4, GridLayoutBuilder builder) {
        super(context4, (byte) 9);
        this.resolver = context4;
        // One colour source feeds a single margin wrapper; filler and filler2 wrap that margin
        // with different values, and filler3 is wrapped once more in a one-unit border.
        ColorSource character = new ColorSource((byte) 4);
        MarginWrapper margin = new MarginWrapper(character, 2, 9, 8, 5);
        OffsetWrapper filler = new OffsetWrapper(margin, -11513776);
        OffsetWrapper filler2 = new OffsetWrapper(margin, -15380044);
        OffsetWrapper filler3 = new OffsetWrapper(margin, -15380044);
        MarginWrapper border = new MarginWrapper(filler3, 0, 0, 1, -1);
        Object icon = IconLabelView.NO_ICON;
        Insets2 padding = Insets2.of(6, 13, 4, 0);
        BoxSize constraint2 = BoxSize.of(0, 40);
        IntOption font = IntOption.of(0);
        ExpandTransition textPos = ThemeFactory.linearTransition;
        TextMeasurer fontRegular = AppContext.DEFAULT.getDefaultFont();
        TextMeasurer fontBold = AppContext.DEFAULT.getDefaultFont();
        LabelPosition options = LabelPosition.TEXT_L_VIEW_R;
        BoxSize flow = BoxSize.ofPair(0, 0);
        BoxSize size = BoxSize.ofPair(0, 0);
        BoxSize flow2 = BoxSize.ofPair(0, 0);
        BoxSize offset = BoxSize.ofPair(0, 0);
        BoxSize flow3 = BoxSize.ofPair(0, 1);
        BoxSize size2 = BoxSize.ofPair(0, 1);
        BoxSize offset2 = BoxSize.ofPair(0, 0);
        NoOpListener3 channel = NoOpListener3.INSTANCE;
        SilentAudioChannel soundPlayer = SoundPlayer.DEFAULT_PLAYER;
        // The three fill wrappers are each used twice, each use paired with its own BoxSize; flow3
        // and size2 are the only sizes set to (0, 1).
        LabelLayout layout = new LabelLayout(padding, constraint2, font, soundPlayer, fontRegular, fontBold, options, -1,
                flow, filler, -1, size, filler, -16777216, flow2, filler2, -16777216,
                offset, filler2, -16777216, flow3, border, -16777216, size2, border,
                -16777216, offset2, channel);
        IconLabelView view = new IconLabelView(layout);
        // The button starts from the view alone, and its action is assigned only after the state
        // renderers.
        chart = new Button(view, null, null, null);
        Texture host = builder.host;
        MarginWrapper shadow = new MarginWrapper(host, 0, 0, 1, -1);
        MoveMode3 normal = MoveMode3.NORM;
        OffsetWrapper stamp = new OffsetWrapper(shadow, -3092272);
        FilterWrapper depth = new FilterWrapper(stamp);
        // NORM draws the shadow through an offset and a filter wrapper, while ROLL and PUSH each
        // get their own effect built from the same shadow wrapper.
        chart.setStateRenderer(normal, depth);
        MoveMode3 stepIndex = MoveMode3.ROLL;
        CompositeAction depth2 = GameUtils.createShadowEffect(shadow);
        chart.setStateRenderer(stepIndex, depth2);
        CompositeAction filter = GameUtils.createShadowEffect(shadow);
        chart.setStateRenderer(MoveMode3.PUSH, filter);
        // The handler is given this panel and the byte 15.
        Listener2 handler = new Listener2(this, (byte) 15);
        chart.action = handler;
        ChildLayoutPanel box3 = AppHelpers.createVerticalBoxSized(2);
        renderer = box3;
        KeyedSortedCollection list = new KeyedSortedCollection(8, (byte) 1);
        legend = list;
    }

    @Override
    public Content getContent() {
        return this.renderer;
    }
}
