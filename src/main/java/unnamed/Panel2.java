/*
 * Builds a screen around an editor view chosen by a type byte or, through the second constructor,
 * around a ranking list fed by a download queue. Each branch of the first constructor takes a
 * settings panel from the context, builds a view over it, applies the panel's first cell layout,
 * then attaches handler objects linking panel, view and this screen before wrapping the view in a
 * LevelNodeView. getContent narrows the stored content to the type its variant implies.
 */
package unnamed;

public final class Panel2 extends CoinsScreenBase {
    public static final ServiceFactory2 ALIGN_LEFT = new ServiceFactory2((byte) 22);
    public static final WidgetFactory3 ALIGN_RIGHT = new WidgetFactory3((byte) 28);
    public static final ComponentFactory5 ALIGN_CENTER = new ComponentFactory5((byte) 19);
    public static final ComponentFactory3 ALIGN_TOP = new ComponentFactory3((byte) 19);
    /** The key whose settings (ComponentFactory8, code 6) build this panel. */
    public static final WidgetFactory3 TYPE = ALIGN_RIGHT;

    public final byte variant;
    public final Content view;
    public final Content content;
    /** The nation the diplomacy panel shows, set before each refresh (ActionHandler's chart tab). */
    public PlayerState location;

    public Panel2(Context4 context, byte type) {
        // Both constructors pass code 9 to the base screen.
        super(context, (byte) 9);
        this.variant = type;
        // Only 1 and 3 have their own branches; 0, 2 and every other value take the default
        // options view.
        switch (type) {
            case 1: {
                // Every branch keeps the same order: fetch the panel, build the view over it,
                // apply the first cell's layout with null, then attach the panel's handler and the
                // view's back-link to this screen.
                RemoveContentPanel2 removePanel = (RemoveContentPanel2) context.getCachedFont(RemoveContentPanel2.BUTTON_FLAG);
                ConfigPanel2 picker = new ConfigPanel2(removePanel, (byte) 0);
                ((CellLayout) ((LayoutCell) removePanel.content.items[0]).layout).apply(null);
                removePanel.controller = new ActionHandler7(picker, (byte) 3);
                this.view = picker;
                picker.payload = new ActionHandler7(this, (byte) 4);
                this.content = new LevelNodeView(this, picker, (byte) 6);
                break;
            }
            case 3: {
                // This panel comes from context.get, not from the cached lookup used for type 1.
                RemoveContentPanel removePanel = (RemoveContentPanel) context.get(RemoveContentPanel.ALIGN_LEFT);
                ConfigPanel2 chessPanel = new ConfigPanel2(removePanel, (byte) 10);
                ((CellLayout) ((LayoutCell) removePanel.contentView.items[0]).layout).apply(null);
                removePanel.contentProvider = new PlayerKickHandler(chessPanel);
                this.view = chessPanel;
                chessPanel.payload = new RemoveContentHandler(this);
                this.content = new LevelNodeView(this, chessPanel, (byte) 12);
                break;
            }
            default: {
                RemoveContentPanel3 removePanel = (RemoveContentPanel3) context.get(RemoveContentPanel3.ALIGN_LEFT);
                RemoveContentView optionsPanel = new RemoveContentView(removePanel);
                ((CellLayout) ((LayoutCell) removePanel.content.items[0]).layout).apply(null);
                removePanel.handler = new ChatActionHandler(optionsPanel, (byte) 24);
                this.view = optionsPanel;
                optionsPanel.callback = new RemoveContentCallback(this, (byte) 20);
                this.content = new LevelNodeView(this, optionsPanel, (byte) 4);
            }
        }
    }

    /** Shows the image in the panel's view, the image picker it was built around (variant 1). */
    public final void setImage(ImageResource image) {
        ((ImagePicker) view).setImage(image);
    }

    /**
     * One field backs every variant and the switch only picks the cast, RankingList for variant 2
     * and LevelNodeView otherwise, so content must hold the type its variant names or the cast
     * throws.
     */
    @Override
    public final Content getContent() {
        switch (variant) {
            case 0: return (LevelNodeView) content;
            case 1: return (LevelNodeView) content;
            case 2: return (RankingList) content;
            default: return (LevelNodeView) content;
        }
    }

    /**
     * Variant 2: a room panel over the cached match-info settings becomes the view, and a
     * RankingList over the download queue becomes the content.
     */
    public Panel2(Context4 context, DownloadQueue downloader) {
        super(context, (byte) 9);
        this.variant = 2;

        MatchInfoPanel roomConfig = (MatchInfoPanel) context.getCachedFont(MatchInfoPanel.STYLE);
        this.view = new RoomPanel(roomConfig);

        // Both text holders are built from the style fetched under LabelFieldView.TYPE; only the
        // second has its target rescaled with factor 10.0.
        GameUtil styleKey = LabelFieldView.TYPE;
        TextFieldHolder imageButton = new TextFieldHolder((LabelFieldView) context.get(styleKey));

        TextFieldHolder label2 = new TextFieldHolder((LabelFieldView) context.get(styleKey));
        label2.setTarget(ScaleHelper.fromScale(label2.getTarget2(), 10.0F));

        // Children go in this order: the room view, a gap of 5, then the expanded two-column row
        // of the two labels; only that last row is added with true.
        this.content = new RankingList(this, downloader);
        ((RankingList) content).addChild(view, false);
        ((RankingList) content).addChild(LayoutFactory.gap(5), false);
        Element2[] columns = {LayoutFactory.cell(LayoutFactory.label(imageButton)), LayoutFactory.cell(LayoutFactory.withColor(-1426063361, LayoutFactory.label(label2)))};
        ((RankingList) content).addChild(LayoutFactory.expand(new ColumnLayout("..", columns, (byte) 2)), true);
    }
}
