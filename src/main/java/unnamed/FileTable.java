package unnamed;

/**
 * The file list's table: one line per entry (icon and name), at most one of them selected. The
 * listener is the list's handler: a click on a line selects it and starts the listener, a click on
 * the line already selected opens it and stops the listener.
 */
public final class FileTable extends BoxLayoutPanel implements MenuSource {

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
    /**
     * The listener under the name the table's push buttons read it by: it hands every call on to
     * the listener set at the time, and does nothing while none is set.
     */
    public final Lifecycle2 lifecycle = new Lifecycle2() {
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

        @Override
        public void retain() {
            if (listener != null) {
                listener.retain();
            }
        }

        @Override
        public void onDetach() {
            if (listener != null) {
                listener.onDetach();
            }
        }

        @Override
        public void start() {
            if (listener != null) {
                listener.start();
            }
        }

        @Override
        public void stop() {
            if (listener != null) {
                listener.stop();
            }
        }
    };
    /** The panel that holds the lines, one child per row, as the filter list reaches them. */
    public final BoxLayoutPanel content = this;

    /** Whether a button or pointer is down on the table, and the line it went down on (-1 for none). */
    public boolean pressed;
    public int pressedRow = -1;

    public FileTable(TileMap tileMap, int capacity) {
        super(Orientation.VERTICAL, capacity);
        this.tileMap = tileMap;
        this.rows = new ObjectList<Row>(capacity);
    }

    public final TileMap getTileMap() {
        return tileMap;
    }

    /** The tile map again, as the source wrapper builds its placeholder view from the model. */
    public final TileMap getModel() {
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

    /** addRow under the name the filter list calls, with any text. */
    public final void addItem(CharSequence text, Drawable icon, OffsetWrapper tint) {
        addRow(text.toString(), icon, tint);
    }

    /** Replaces the line at the index with a new one, keeping its selection. */
    public final void setItem(int index, CharSequence text, Drawable icon, OffsetWrapper tint) {
        boolean selected = rows.get(index).selected;
        BoxLayoutPanel line = new BoxLayoutPanel(Orientation.HORIZONTAL);
        line.add(new ImageWidget(icon));
        line.add(new TextWidget2(text.toString()));
        Row row = new Row(text.toString(), icon, tint, line);
        row.selected = selected;
        rows.set(index, row);
        removeChildAt(index);
        insertChild(index, line, false);
    }

    /** Removes the line at the index. */
    public final void removeItem(int index) {
        rows.removeAt(index);
        removeChildAt(index);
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

    /**
     * Sets the selection of one line as a click does: a line that becomes selected clears the
     * others and starts the listener.
     */
    public final void setSelected(int index, boolean selected) {
        if (index < 0) {
            return;
        }
        boolean wasSelected = rows.get(index).selected;
        select(index, selected);
        if (selected && !wasSelected && listener != null) {
            listener.start();
        }
    }

    /** The index of the line shown by the given view, or -1 when no line is. */
    public final int indexOf(Object view) {
        for (int i = 0; i < rows.size; i++) {
            if (rows.get(i).view == view) {
                return i;
            }
        }
        return -1;
    }

    /** The line under (x, y), in this table's coordinates, or -1 when no line is there. */
    public final int rowAtPoint(int x, int y) {
        for (int i = 0; i < rows.size; i++) {
            Content view = rows.get(i).view;
            if (view.isVisible() && x >= view.getX() && x < view.getX() + view.getWidth()
                    && y >= view.getY() && y < view.getY() + view.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A click on a line: a line not yet selected becomes the selected one and the listener is
     * started; a click on the selected line opens it, which stops the listener.
     */
    public final void activate(int index) {
        if (rows.get(index).selected) {
            if (listener != null) {
                listener.stop();
            }
            return;
        }
        select(index, true);
        if (listener != null) {
            listener.start();
        }
    }

    /** A press is latched; the click goes to the line when the buttons are released over it. */
    @Override
    public boolean onMouseButton(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        if (getEnabledState() == Enabled.DISABLED) {
            return false;
        }
        return onPress(primary || secondary, x, y);
    }

    /** The same press and release, driven by the number of pointers down on a touch screen. */
    @Override
    public boolean onMouseWheel(int pointer, boolean primary, float amount, int x, int y, GestureTracker tracker) {
        if (getEnabledState() == Enabled.DISABLED) {
            return false;
        }
        return onPress(tracker.pointerCount > 0, x, y);
    }

    private boolean onPress(boolean down, int x, int y) {
        if (!pressed) {
            if (down) {
                pressed = true;
                pressedRow = rowAtPoint(x, y);
            }
            return true;
        }
        if (!down) {
            pressed = false;
            int row = pressedRow;
            pressedRow = -1;
            if (row >= 0 && row == rowAtPoint(x, y)) {
                activate(row);
            }
        }
        return true;
    }

    /** Selected lines get the list style's toggled look behind them, the others its normal look. */
    @Override
    public void paint(Canvas canvas) {
        for (int i = 0; i < rows.size; i++) {
            Content view = rows.get(i).view;
            Drawable look = tileMap.views[rows.get(i).selected ? 3 : 0];
            if (look != null && view.isVisible()) {
                look.draw(canvas, view.getX(), view.getY(), view.getWidth(), view.getHeight(), canvas.time());
            }
        }
        super.paint(canvas);
    }
}
