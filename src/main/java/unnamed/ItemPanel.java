package unnamed;

/**
 * The list of the map editor's dialogs (diplomacy, teams, coalitions, music, nations): one line
 * per entry (text and an optional picture), at most one selected, in the theme's list style. The
 * listener is told when the selection changes (the dialog then enables its buttons), as the
 * filter list's table tells its own listener (StateRefresher serves both).
 */
public class ItemPanel extends BoxLayoutPanel {
    /**
     * The multiplayer hub's key, under the name the providers' type table gives for kind 5
     * (TypedRecord2): the hub's provider (TwoSourceFactory) is registered under it.
     */
    public static final ComponentFactory2 TYPE = MultiplayerHubScreen.FACTORY;

    /** The lines; the panel shows them and passes their selection on. */
    public final FileTable table;

    /** Told on each new selection and when the selected line is picked again. */
    public Lifecycle2 listener;

    public ItemPanel(int capacity) {
        super(Orientation.VERTICAL, 1);
        ThemeFactory theme = AppContext.INSTANCE;
        this.table = new FileTable(new TileMap((OptionListStyle) theme.lookupProvider(TileMap.DEFAULT_KEY)), capacity);
        this.table.listener = new Lifecycle2() {
            @Override
            public void refresh() {
                if (listener != null) {
                    listener.refresh();
                }
            }

            @Override
            public void release() {
                if (listener != null) {
                    listener.release();
                }
            }
        };
        add(this.table, true);
    }

    /** Adds a line; the selected picture is not drawn apart from the picture (the rows tint it). */
    public final void addItem(CharSequence text, Drawable icon, Drawable selectedIcon) {
        this.table.addItem(text, icon, null);
    }

    /** Removes every line and so the selection. */
    @Override
    public void clear() {
        this.table.clear();
    }

    /** The selected line, or -1 when none is. */
    public final int getSelectedIndex() {
        return this.table.getSelectedIndex();
    }

    /** Whether a line is selected: the dialogs enable their modify and remove buttons on it. */
    public final boolean isOn() {
        return this.table.getSelectedIndex() >= 0;
    }

    /** The number of lines. */
    public final int size() {
        return this.table.size();
    }
}
