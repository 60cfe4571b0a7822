package unnamed;

/**
 * Column panel for a list. The model and selection listener start as null and are set from
 * outside.
 */
public final class ListScreen4 extends CoinsScreenBase {
    public static final PanelKey LIST_KEY = new PanelKey((byte) 9);
    public static final PanelKey STYLE = LIST_KEY;
    public EventRouter listModel;
    public Listener listSelection;
    /**
     * The column is created with 100 as its argument.
     */
    public final BoxLayoutPanel listPanel = Ui.column(100);

    /**
     * The context the panel was built with; list rows are created from it.
     */
    public final Object factory;

    public ListScreen4(Context4 session) {
        super(session, (byte) 9);
        this.factory = session;
    }

    @Override
    public final Content getContent() {
        return listPanel;
    }
}
