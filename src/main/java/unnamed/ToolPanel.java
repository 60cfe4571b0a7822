/*
 * Action that owns a single 28 by 28 button and returns it as its content. The button's look comes
 * from one color source split into four wrappers, fed into a label layout and then a style.
 */
package unnamed;

public final class ToolPanel extends BaseAction {

    public final Button renderer;
    public static final WidgetFactory3 INSTANCE = new WidgetFactory3((byte) 0x16);
    public TaskDispatcher selection;

    /**
     * The content is always the button built in the constructor.
     */
    @Override
    public final Content getContent() {
        return renderer;
    }

    public ToolPanel(Context4 context) {
        super(context, (byte) 9);

        // One color source feeds four wrappers, each given its own color value: top, bottom,
        // border and activate.
        ColorSource source = new ColorSource((byte) 2);
        OffsetWrapper top = new OffsetWrapper(source, -11513776);
        OffsetWrapper bottom = new OffsetWrapper(source, -8355712);
        OffsetWrapper border = new OffsetWrapper(source, -3092272);
        // The border wrapper is further wrapped with margins 0, 0, 1, -1 before use.
        MarginWrapper margin = new MarginWrapper(border, 0, 0, 1, -1);
        OffsetWrapper activate = new OffsetWrapper(source, -15724528);
        Object defaultStyle = Resources.DEFAULT;
        Insets2 insets = Insets2.of(0, 0, 0, 0);
        Dimension size = Dimension.of(28, 28);
        IntOption option = IntOption.of(0);
        Font textFont = Colors.TEXT;
        SoundPlayer sound = AppContext.CONTEXT.getSound();
        TextMeasurer font = AppContext.CONTEXT.getFont();
        TextMeasurer secondFont = AppContext.CONTEXT.getFont();
        LabelPosition position = LabelPosition.TEXT_C_VIEW_L;
        Dimension dim1 = Dimension.create(0, 0);
        Dimension dim2 = Dimension.create(0, 0);
        Dimension dim3 = Dimension.create(0, 0);
        Dimension dim4 = Dimension.create(0, 0);
        Dimension dim5 = Dimension.create(0, 1);
        Dimension dim6 = Dimension.create(0, 1);
        Dimension dim7 = Dimension.create(0, 0);
        // Besides zero insets, the size, an option, sound, two fonts and a label position, the
        // layout takes seven entries, each a zero, a dimension and a painter. The first two use
        // top, the next two bottom, the next two the margin-wrapped border, and the last activate.
        LabelLayout layout = new LabelLayout(insets, size, option, sound, font, secondFont, position, 0, dim1, top, 0, dim2, top, 0, dim3, bottom, 0, dim4, bottom, 0, dim5, margin, 0, dim6, margin, 0, dim7, activate);
        Resources style = new Resources(layout);
        this.renderer = new Button(style, null, null, null);

        // The action is attached only once the button exists; it is a Listener2 holding this
        // panel.
        this.renderer.action = new Listener2(this, (byte) 4);
    }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 TYPE = INSTANCE;
}
