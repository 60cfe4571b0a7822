package unnamed;

/**
 * The file list's table: one line per entry (icon and name), at most one of them selected. The
 * listener is the file list's handler, started when the selected entry is opened.
 */
public final class FileTable extends BoxLayoutPanel {

    /** One line of the table: its text, its icon and the tinted icon, and its selection. */
    public static final class Row {
        public final String text;
        public final Drawable icon;
        public final OffsetWrapper tint;
        public final Content view;
        public boolean selected;

        public Row(String text, Drawable icon, OffsetWrapper tint, Content view) {
            this.text = text;
            this.icon = icon;
            this.tint = tint;
            this.view = view;
        }
    }

    public final TileMap tileMap;
    public final ObjectList<Row> rows;
    public Lifecycle2 listener;

    public FileTable(TileMap tileMap, int capacity) {
        super(Orientation.VERTICAL, capacity);
        this.tileMap = tileMap;
        this.rows = new ObjectList<Row>(capacity);
    }

    public final TileMap getTileMap() {
        return tileMap;
    }

    public final int size() {
        return rows.size;
    }

    public final Row rowAt(int index) {
        return rows.get(index);
    }

    /** Adds a line with the icon before the text. */
    public final void addRow(String text, Drawable icon, OffsetWrapper tint) {
        BoxLayoutPanel line = new BoxLayoutPanel(Orientation.HORIZONTAL);
        line.add(new ImageWidget(icon));
        line.add(new TextWidget2(text));
        rows.add(new Row(text, icon, tint, line));
        add(line);
    }

    /** Removes all lines together with their selection. */
    @Override
    public final void clear() {
        rows.clear();
        super.clear();
    }

    /** The first selected line, or -1 when none is. */
    public final int getSelectedIndex() {
        for (int i = 0; i < rows.size; i++) {
            if (rows.get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    /** Sets the selection of one line; selecting a line clears the others. */
    public final void select(int index, boolean selected) {
        if (selected) {
            for (int i = 0; i < rows.size; i++) {
                rows.get(i).selected = false;
            }
        }
        rows.get(index).selected = selected;
    }
}
