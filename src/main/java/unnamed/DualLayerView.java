/*
 * Builds one of four screen layers chosen by the type byte and returns it as content: a spaced
 * vertical box by default, a cell layer, a bordered element, or a view binder holding a spacer
 * label. getContent casts the stored layer according to kind11, so its cases must match the
 * constructor's.
 */
package unnamed;

public final class DualLayerView extends CoinsScreenBase {
    public static final ScreenFactory FIRST_MARKER = new ScreenFactory((byte) 14);
    public static final ScreenFactory TYPE = FIRST_MARKER;

    public static final ComponentFactory5 SECOND_MARKER = new ComponentFactory5((byte) 1);

    public static final ChannelOp THIRD_MARKER = new ChannelOp((byte) 24);

    public static final ChannelOp FOURTH_MARKER = new ChannelOp((byte) 25);

    public final byte kind11;

    public final BaseWidget layer;

    public DualLayerView(Context4 context4, byte type) {
        super(context4, (byte) 9);
        this.kind11 = type;
        BaseWidget grid;
        switch (type) {
            default:
                grid = AppHelpers.createVerticalBoxSpaced(1);
                this.layer = grid;
                break;
            case 1:
                grid = new CellLayer(this, GameUtils2.createCells(AppContext.DEFAULT, AppContext.DEFAULT));
                this.layer = grid;
                break;
            case 2:
                EmptyLayout border2 = AppContext.DEFAULT.newFlipEffect();
                grid = new BorderedElement(border2, null, 4, 0, 0, 3, (byte) 9);
                this.layer = grid;
                break;
            case 3:
                grid = new ViewBinder(this, (byte) 18, (byte) 0);
                this.layer = grid;
                TextLabel4 column = new TextLabel4(UiUtils.createSpacer(AppContext.DEFAULT, AppContext.DEFAULT));
                ((BoxLayoutPanel) grid).addChild(column, true);
                break;
        }
    }

    @Override
    public Content getContent() {
        // Each case casts to the class the constructor built for that type.
        switch (this.kind11) {
            case 0:
                return (BoxLayoutPanel) this.layer;
            case 1:
                return (CellLayer) this.layer;
            case 2:
                return (BorderedElement) this.layer;
            default:
                return (ViewBinder) this.layer;
        }
    }
}
