package unnamed;

/**
 * Column panel for a list. The model and selection listener start as null and are set from
 * outside.
 */
public final class ListPanel extends ContentPanel {
    public static final PanelKey LIST_KEY = new PanelKey((byte) 9);
    public ListModel listModel;
    public SelectionListener listSelection;
    /**
     * The column is created with 100 as its argument.
     */
    public final ViewComponent listPanel = Ui.column(100);

    public ListPanel(UiContext session) {
        super(session, (byte) 9);
    }

    @Override
    public final Component getContent() {
        return listPanel;
    }
}
