/*
 * Holds a frame editor panel's view state: zoom, scroll offsets, the selected row and column, the
 * hover index and target, the selected frame, the drag state and a dirty flag. All of them start
 * at zero, false or null. Its content is one BoardWidget, built with a back reference to this
 * panel and returned by every getContent call.
 */
package unnamed;

public final class FrameEditorPanel
        extends BaseAction {
    public static final WidgetFactory3 DEFAULT_PARAMS = new WidgetFactory3((byte) 16);

    public final BoardWidget controller;
    public MapHost owner;

    public boolean dirty = false;
    public int zoomLevel = 0;
    public int scrollX = 0;
    public int scrollY = 0;
    public int selectedRow = 0;
    public int selectedColumn = 0;
    public int hoverIndex = 0;
    public TintedSprite selectedFrame = null;
    public Direction hoverTarget = null;

    // callback pointer
    public Position dragState = null;

    public FrameEditorPanel(Context4 options) {
        super(options, (byte) 9);
        controller = new BoardWidget(this, (byte) 3);
    }

    @Override
    public final Content getContent() {
        return controller;
    }
}
