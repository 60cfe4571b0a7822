package unnamed;

/**
 * Single-child host: every query and event is forwarded to the wrapped TreeNodeList.
 */
public class ListContainer extends ViewComponent implements UiHost {
    public final TreeNodeList list;
    public boolean expanded = false;
    public Task2 decor;
    /** Told when the user picks a row; setSelectedIndex alone does not tell it. */
    public ChangeCallback listener;

    public ListContainer(PopupStyles layoutParams, int flags) {
        super(layoutParams);
        this.list = new TreeNodeList(new LayoutSizer(layoutParams, (byte) 1), this, flags);
        this.tabs = this.list;
        this.items = this.list.children;
    }

    /** The rows themselves (the list's children), as the view-mode loops count them. */
    public final ObjectList items;

    /** The rows, under the name that a list used as tabs is read by (each row is a page). */
    public final TreeNodeList tabs;

    public ListContainer(PopupStyles layoutParams) {
        // 32 is the default flags value passed to the list.
        this(layoutParams, 32);
    }

    public ListContainer() {
        this(new PopupStyles(AppContext.defaultTheme));
    }

    @Override
    public void onInput(Canvas event) {
        list.onInput(event);
    }

    @Override
    public final Content findTarget(int x, int y) {
        // Only points inside this view are hit-tested against the list; others return null.
        return hitTestSelf(x, y) ? list.findTarget(x, y) : null;
    }

    @Override
    public final void setEnabledState(Enabled t) {
        super.setEnabledState(t);
        TreeNodeList list = this.list;
        list.applyEnabledState(t);
    }

    @Override
    public final void onFocusChanged(boolean newFocusState) {
        boolean z = expanded;
        TreeNodeList v = list;
        // expanded is updated only when focus actually changes; the list is notified either way.
        if (newFocusState != z) {
            expanded = newFocusState;
            for (int i = 0; i < v.children.size; i++) {
                v.getChildAt(i).getClass();
                v.getChildAt(i).getClass();
            }
        }
        v.onFocusChanged(newFocusState);
    }

    /** The list is open while it holds the focus; collapsing closes it. */
    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final void collapse() {
        expanded = false;
    }

    @Override
    public final boolean onKeyChar(ActionRecorder actions, char keyChar) {
        return list.onKeyChar(actions, keyChar);
    }

    @Override
    public final void onDetach() {
        list.getClass();
    }

    @Override
    public final boolean handleScroll(float amountY) {
        return list.handleScroll(amountY);
    }

    @Override
    public final boolean onScroll(int mods, boolean shiftHeld, float deltaDragX, int mouseX, int mouseY, GestureTracker gesture) {
        list.getClass();
        return false;
    }

    /**
     * idx is ignored because the list is the only child, matching getChildCount of 1.
     */
    @Override
    public final Content getChildAt(int idx) {
        return list;
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder actions, KeyCode keyCode, boolean down) {
        return list.onKeyEvent(actions, keyCode, down);
    }

    @Override
    public final boolean onDragEvent(boolean left, boolean shiftHeld, int dragX, int dragY, GestureTracker gesture) {
        list.getClass();
        return false;
    }

    /**
     * Each size is the larger of the style minimum and the list's own value. Width uses
     * columnCount and min width uses rowCount; height pairs the other way round.
     */
    @Override
    public final int getPreferredWidth(int beyond) {
        PopupStyles pp = (PopupStyles) layoutRoot;
        int min = pp.columnCount();
        int v = list.getPreferredWidth(beyond);
        return min >= v ? min : v;
    }

    @Override
    public final int getMinWidth() {
        PopupStyles pp = (PopupStyles) layoutRoot;
        int min = pp.rowCount();
        int v = list.getMinWidth();
        return min >= v ? min : v;
    }

    @Override
    public final int getPreferredHeight(int u) {
        PopupStyles pp = (PopupStyles) layoutRoot;
        int min = pp.rowCount();
        int v = list.getPreferredHeight(u);
        return min >= v ? min : v;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (PopupStyles) layoutRoot;
    }

    @Override
    public final int getChildCount() {
        return 1;
    }

    @Override
    public final int getMinHeight() {
        PopupStyles pp = (PopupStyles) layoutRoot;
        int min = pp.columnCount();
        int v = list.getMinHeight();
        return min >= v ? min : v;
    }

    @Override
    public final void setBounds(int posX, int posY, int width, int height) {
        super.setBounds(posX, posY, width, height);
        // The list takes the same bounds as this view, so both share a coordinate origin.
        list.setBounds(posX, posY, width, height);
    }

    @Override
    public final void applyOverlay(Canvas w) {
        super.applyOverlay(w);
        list.applyOverlay(w);
    }

    @Override
    public final void setRenderer(Canvas w) {
        super.setRenderer(w);
        list.setRenderer(w);
    }

    public final void addItemAt(int position, CharSequence item) {
        TreeNodeList list2 = list;
        // Relayout and requestLayout follow every insert so the new row gets measured.
        list2.insertChild(position, new ButtonDragTracker(list2, item), true);
        list2.relayoutChildren();
        requestLayout();
    }

    /** Empties the list of its rows. */
    public final void removeAllChildren() {
        list.removeAllChildren();
        requestLayout();
    }

    public final void clear() {
        removeAllChildren();
    }

    public final void clearItems() {
        removeAllChildren();
    }

    public final Content getItem(int index) {
        return list.getItem(index);
    }

    public final void addItem(CharSequence item) {
        addItemAt(list.children.size, item);
    }

    /** Adds a ready-made row at the end of the list and lays the list out again. */
    public final void addChild(Content row, boolean resize) {
        list.addChild(row, resize);
        list.relayoutChildren();
        requestLayout();
    }

    /** Adds a ready-made row at the end, as addChild does. */
    public final void addItem(Content row) {
        addChild(row, true);
    }

    /** Adds a ready-made row at the end, as addChild does. */
    public final void addItem(Content row, boolean resize) {
        addChild(row, resize);
    }

    /** Takes one row out of the list (nothing happens when it is not one of them). */
    public final void removeItem(Content row) {
        list.removeChild2(row);
        list.relayoutChildren();
        requestLayout();
    }

    /** Whether the row is one of this list's rows. */
    public final boolean hasChild(Content row) {
        return list.indexOfChild(row) >= 0;
    }

    /** Takes one row out of the list, as removeItem does. */
    public final void removeChild(Content row) {
        removeItem(row);
    }

    /** Takes one row out of the list, under the name that the account page's row recycling uses (as BoxLayoutPanel.removeChild2). */
    public final void removeChild2(Content row) {
        removeItem(row);
    }

    /** The row calls under the names that the awards window's reply uses. */
    public final void add(Content row, boolean resize) {
        addChild(row, resize);
    }

    @Override
    public final boolean contains(Component2 row) {
        return row instanceof Content && hasChild((Content) row);
    }

    public final void remove(Content row) {
        removeItem(row);
    }

    /** Empties the list of its rows, as removeAllChildren does. */
    public final void clearChildren() {
        removeAllChildren();
    }

    /** addChild under the short name the battle results screen calls. */
    public final void y0(Content row, boolean resize) {
        addChild(row, resize);
    }

    /** Puts the rows in the comparator's order (equal rows keep theirs) and lays them out again. */
    public final void sort(ContentComparator order) {
        list.setListener(order);
        requestLayout();
    }

    /** Adds one choice at the end, as addItem does. */
    public final void addOption(CharSequence option) {
        addItem(option);
    }

    /**
     * Adds one row per TriStateChoice in declaration order, using its toString text.
     */
    public final void addItems() {
        int i = 0;
        while (i < TriStateChoice.all.length) {
            TriStateChoice s = TriStateChoice.all[i];
            String s2 = s.toString();
            addItem(s2);
            i++;
        }
    }

    /**
     * The selected row is the first one whose blocked flag is set; -1 if none.
     */
    public final int getSelectedIndex() {
        for (int i = 0; i < ((GuiGroup) list).children.size; i++) {
            GuiGroup group = list;
            ButtonDragTracker btn = (ButtonDragTracker) group.getChildAt(i);
            if (btn.blocked) {
                return i;
            }
        }
        return -1;
    }

    /**
     * All rows are cleared before the new one is marked, so at most one stays selected. A negative
     * index clears the selection, and an index past the end throws.
     */
    public void select(int index) {
        int previous = getSelectedIndex();
        setSelectedIndex(index);
        // A pick that changes the row tells the decoration; the row itself then tells the listener.
        if (getSelectedIndex() != previous && decor != null) {
            decor.execute3();
        }
    }

    /** Shows the given page: selects its row without telling anyone, as a value change does. */
    public final void showPage(int index) {
        setSelectedIndex(index);
    }

    /** Gives a page a new title; the row is replaced in place and keeps its selection. */
    public final void setPageTitle(int index, String title) {
        boolean selected = ((ButtonDragTracker) list.getChildAt(index)).blocked;
        list.removeChildAt(index);
        addItemAt(index, title);
        ((ButtonDragTracker) list.getChildAt(index)).blocked = selected;
    }

    public final void setSelectedIndex(int index) {
        int oldIndex = getSelectedIndex();
        if (index != oldIndex) {
            int i = 0;
            GuiGroup group;
            while (true) {
                group = list;
                if (i >= group.children.size) {
                    break;
                }
                ButtonDragTracker btn = (ButtonDragTracker) group.getChildAt(i);
                btn.blocked = false;
                i++;
            }
            if (index >= 0) {
                ((ButtonDragTracker) group.getChildAt(index)).blocked = true;
            }
        }
    }

    @Override
    public final void applyTheme(ThemeFactory mp) {
        mp.getClass();
        // The layout root is replaced before the list is themed.
        replaceLayoutRoot(new PopupStyles(mp));
        list.applyTheme(mp);
    }

    /** The window that this widget lays out against: its parent's, or null while detached. */
    @Override
    public CompositeWidget getSize() {
        Component2 parent = getParent();
        return parent != null ? parent.getWindowHandle() : null;
    }

    /** A typed character goes to the widget's own key-char handling. */
    @Override
    public boolean onChar(ActionRecorder recorder, char c) {
        return dispatchKeyChar(recorder, c);
    }

    /** A key press or release goes to the widget's own key handling. */
    @Override
    public boolean onKey(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return dispatchEvent(recorder, keyCode, down);
    }

    // The UiHost members: hit testing and input go to the wrapped list; what concerns the window
    // (cursor, host state, scaling, message boxes, layer) goes on to the parent host, as a widget
    // passes it on. Detached, the window queries answer nothing.

    @Override
    public Content contentAt(int x, int y) {
        return findTarget(x, y);
    }

    @Override
    public int indexOf(Content row) {
        return list.indexOfChild(row);
    }

    @Override
    public void setCursor(ButtonState cursor) {
        Component2 parent = getParent();
        if (parent != null) parent.setCursor(cursor);
    }

    @Override
    public ButtonState getCursor() {
        Component2 parent = getParent();
        return parent != null ? parent.getCursor() : null;
    }

    @Override
    public HostState getHostState() {
        Component2 parent = getParent();
        return parent != null ? parent.getHostState() : null;
    }

    @Override
    public void paint(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            paint((DrawSurface) canvas);
        }
    }

    @Override
    public void show(DelegatingWrapper wrapper) {
        Component2 parent = getParent();
        if (parent != null) parent.show(wrapper);
    }

    @Override
    public void dispatch(Canvas event) {
        onInput(event);
    }

    @Override
    public Content createContent(int x, int y, CallbackHandler2 matcher) {
        return createSubView(x, y, matcher);
    }

    @Override
    public int scale(int width, int height) {
        Component2 parent = getParent();
        return parent != null ? parent.scale(width, height) : width;
    }

    @Override
    public int measure(int fontSize, int x) {
        Component2 parent = getParent();
        return parent != null ? parent.measure(fontSize, x) : x;
    }

    @Override
    public void press(ButtonState state) {
        Component2 parent = getParent();
        if (parent != null) parent.press(state);
    }

    @Override
    public void showMessage(ModalPanel messageBox, int errorLevel, int amend) {
        Component2 parent = getParent();
        if (parent != null) parent.showMessage(messageBox, errorLevel, amend);
    }

    @Override
    public void closeMessage(ModalPanel messageBox) {
        Component2 parent = getParent();
        if (parent != null) parent.closeMessage(messageBox);
    }

    /** A new theme restyles the list, as applyTheme does. */
    @Override
    public void setColor(ThemeFactory theme) {
        applyTheme(theme);
    }

    @Override
    public int getLayer() {
        Component2 parent = getParent();
        return parent != null ? parent.getLayer() : 0;
    }

    /** Active while it is shown, as a host that can take input and draw. */
    @Override
    public boolean isActive() {
        return this.isVisible();
    }

    /** Takes input while it is shown and enabled, as other widgets do. */
    @Override
    public boolean handlesInput() {
        return this.isVisible() && this.enabledState.isEnabled();
    }
}
