/*
 * Holds an ordered list of child widgets and drives them as one container. Insertion and removal
 * keep each child's parent link, its recursive dirty flag and the group's layout request in step.
 * onInput, draw and drawOverlay walk the children in list order. Drawing first paints the group's
 * layout object, then each visible child translated to its own position; with sixteen or more
 * children it skips those outside the ScrollBar viewport, using the content size that doLayout
 * records. getDropIndex maps a drag position to an insertion index, and sortChildren reorders the
 * list with a reused comparator.
 */
package unnamed;

public abstract class GuiGroup extends BaseWidget
{
    /**
     * Children in draw and input order; later entries are painted after, and so over, earlier
     * ones, which is why getDropIndex searches from the end.
     */
    public final ObjectList children;
    /**
     * Created on the first sortChildren call and reused afterwards, with only its context replaced
     * each time.
     */
    public OrderComparator sorter;
    
    /**
     * capacity only presizes the child list; the group starts with no children.
     */
    public GuiGroup(final Stoppable stoppable, final int capacity) {
        super(stoppable);
        this.children = new ObjectList(capacity, 0);
    }
    
    /**
     * How far the group is scrolled within the view it is shown in: its own position there, 0 or
     * negative, so that the visible window in group coordinates starts at the negated value.
     */
    public int getScrollX() {
        return this.getX();
    }

    public int getScrollY() {
        return this.getY();
    }

    /**
     * The view the group is scrolled in: its parent when that is a ScrollBar, which places the
     * group at the scroll offset that getScrollX and getScrollY read; null when the group is not
     * scrolled, so that draw culls nothing.
     */
    public ScrollBar getViewport() {
        return this.parent instanceof ScrollBar ? (ScrollBar) this.parent : null;
    }

    /**
     * The group's content extent, which draw compares with the viewport's size to cull the
     * children outside the view; doLayout keeps it equal to the group's size.
     */
    public int contentWidth;
    public int contentHeight;

    /**
     * Runs the base layout, then records the laid-out size as the content extent that draw's
     * culling compares with the viewport.
     */
    @Override
    public void doLayout(int width, int height) {
        super.doLayout(width, height);
        this.contentWidth = width;
        this.contentHeight = height;
    }

    @Override
    public final int indexOfChild(final Element2 content) {
        // Gives -1 when the content is not a child; hasChild and getDropIndex rely on that
        // negative result.
        return this.children.indexOf(content, true);
    }
    
    /** Whether the content is one of this group's children, as the admin screens check before adding it. */
    public final boolean hasChild(final Content content) {
        return this.indexOfChild(content) >= 0;
    }

    /**
     * Passes the canvas to onUpdate of each visible child in list order, and hidden children get
     * no update.
     */
    @Override
    public void onInput(final Canvas context) {
        final ObjectList children = this.children;
        // The size is read once, so the loop expects no child to be added or removed while it
        // runs.
        final int size = children.size;
        for (int i = 0; i < size; ++i) {
            final Content child = (Content) children.get(i);
            if (child.isVisible()) {
                child.onUpdate(context);
            }
        }
    }
    
    @Override
    public Content getChild(final int index) {
        return (Content) this.children.get(index);
    }
    
    @Override
    public final boolean handleEvent(final DragPanel item, final int x, final int y, final DragInfo boxSize, final ActionRecorder info) {
        // A dragged item may come from no parent or from another BaseWidget; any other parent kind
        // is logged and the drop refused with false, otherwise attachChild decides.
        final Component2 parent = item.parent;
        if (parent != null && !(parent instanceof BaseWidget)) {
            Log3.logFormatted(parent, "Cannot attach child: still attached to non-GUIContainer (was {0}).");
            return false;
        }
        return this.attachChild(item, (BaseWidget)parent, x, y, boxSize, info);
    }
    
    @Override
    public final boolean removeChild(final Content content) {
        // Returns false and changes nothing when the content is not a child, so callers can tell
        // from the result whether anything was removed.
        if (this.containsChild(content)) {
            this.removeChild2(content);
            return true;
        }
        return false;
    }
    
    /**
     * Below 16 children every visible child is drawn; from 16 on, children outside the viewport
     * are skipped. Each drawn child gets pushTranslate to its position and a matching
     * popTranslate, so the surface offset is back to the group's for the next child.
     */
    @Override
    public void draw(final DrawSurface drawSurface) {
        // The group's own layout object paints first, so the children appear on top of it.
        this.getGroupLayout().draw(drawSurface);
        final ObjectList children = this.children;
        final int size = children.size;
        int i = 0;
        if (size >= 16) {
            // with many children, only those overlapping the visible viewport area are drawn
            final ScrollBar viewport = this.getViewport();
            int viewWidth;
            int viewHeight;
            if (viewport != null) {
                viewWidth = viewport.width;
                viewHeight = viewport.height;
            }
            else {
                // With no ScrollBar parent the view counts as unbounded, so neither overflow test
                // below can pass and every visible child is drawn.
                viewWidth = Integer.MAX_VALUE;
                viewHeight = Integer.MAX_VALUE;
            }
            final int contentWidth = this.contentWidth;
            // An axis is only tested when the content overflows the view on it; an axis that fits
            // cannot hide a child, so its bounds are not checked.
            if (this.contentHeight > viewHeight) {
                if (contentWidth > viewWidth) {
                    // Worked example: getScrollX() of -300 with a 200-wide view gives left 300 and
                    // right 500; a child at x 450, width 100 is drawn, one at x 510 is skipped.
                    final int left = -this.getScrollX();
                    final int right = viewWidth + left;
                    final int top = -this.getScrollY();
                    final int bottom = viewHeight + top;
                    while (i < size) {
                        final Content child = (Content) children.get(i);
                        // The bounds are inclusive, so a child whose edge just touches the edge of
                        // the view is still drawn.
                        if (child.isVisible() && child.getY() <= bottom && child.getY() + child.getHeight() >= top && child.getX() <= right && child.getX() + child.getWidth() >= left) {
                            drawSurface.pushTranslate(child.getX(), child.getY());
                            this.drawChild(drawSurface, child);
                            drawSurface.popTranslate();
                        }
                        ++i;
                    }
                }
                else {
                    // Vertical-only culling: for getScrollY() of -40 and a view height of 100, top
                    // is 40 and bottom 140, so a child at y 0 with height 30 ends at 30 and is
                    // skipped.
                    final int top = -this.getScrollY();
                    final int bottom = viewHeight + top;
                    while (i < size) {
                        final Content child = (Content) children.get(i);
                        if (child.isVisible() && child.getY() <= bottom && child.getY() + child.getHeight() >= top) {
                            drawSurface.pushTranslate(child.getX(), child.getY());
                            this.drawChild(drawSurface, child);
                            drawSurface.popTranslate();
                        }
                        ++i;
                    }
                }
            }
            else if (contentWidth > viewWidth) {
                // Horizontal-only culling, with left and right found as in the two-axis case.
                final int left = -this.getScrollX();
                final int right = viewWidth + left;
                while (i < size) {
                    final Content child = (Content) children.get(i);
                    if (child.isVisible() && child.getX() <= right && child.getX() + child.getWidth() >= left) {
                        drawSurface.pushTranslate(child.getX(), child.getY());
                        this.drawChild(drawSurface, child);
                        drawSurface.popTranslate();
                    }
                    ++i;
                }
            }
            else {
                // The content fits the view on both axes, so nothing can be out of view and only
                // visibility filters.
                while (i < size) {
                    final Content child = (Content) children.get(i);
                    if (child.isVisible()) {
                        drawSurface.pushTranslate(child.getX(), child.getY());
                        this.drawChild(drawSurface, child);
                        drawSurface.popTranslate();
                    }
                    ++i;
                }
            }
        }
        else {
            while (i < size) {
                final Content child = (Content) children.get(i);
                if (child.isVisible()) {
                    drawSurface.pushTranslate(child.getX(), child.getY());
                    this.drawChild(drawSurface, child);
                    drawSurface.popTranslate();
                }
                ++i;
            }
        }
    }
    
    /**
     * Repeats draw's traversal and culling step for step but calls drawChildOverlay, so overlays
     * are painted for exactly the children the main pass drew as long as the two stay alike.
     */
    @Override
    public void drawOverlay(final DrawSurface drawSurface) {
        // The layout's overlay goes first, beneath the children's overlays.
        this.getGroupLayout().drawOverlay(drawSurface);
        final ObjectList children = this.children;
        final int size = children.size;
        int i = 0;
        if (size >= 16) {
            // with many children, only those overlapping the visible viewport area are drawn
            final ScrollBar viewport = this.getViewport();
            int viewWidth;
            int viewHeight;
            if (viewport != null) {
                viewWidth = viewport.width;
                viewHeight = viewport.height;
            }
            else {
                viewWidth = Integer.MAX_VALUE;
                viewHeight = Integer.MAX_VALUE;
            }
            final int contentWidth = this.contentWidth;
            if (this.contentHeight > viewHeight) {
                if (contentWidth > viewWidth) {
                    final int left = -this.getScrollX();
                    final int right = viewWidth + left;
                    final int top = -this.getScrollY();
                    final int bottom = viewHeight + top;
                    while (i < size) {
                        final Content child = (Content) children.get(i);
                        if (child.isVisible() && child.getY() <= bottom && child.getY() + child.getHeight() >= top && child.getX() <= right && child.getX() + child.getWidth() >= left) {
                            drawSurface.pushTranslate(child.getX(), child.getY());
                            this.drawChildOverlay(drawSurface, child);
                            drawSurface.popTranslate();
                        }
                        ++i;
                    }
                }
                else {
                    final int top = -this.getScrollY();
                    final int bottom = viewHeight + top;
                    while (i < size) {
                        final Content child = (Content) children.get(i);
                        if (child.isVisible() && child.getY() <= bottom && child.getY() + child.getHeight() >= top) {
                            drawSurface.pushTranslate(child.getX(), child.getY());
                            this.drawChildOverlay(drawSurface, child);
                            drawSurface.popTranslate();
                        }
                        ++i;
                    }
                }
            }
            else if (contentWidth > viewWidth) {
                final int left = -this.getScrollX();
                final int right = viewWidth + left;
                while (i < size) {
                    final Content child = (Content) children.get(i);
                    if (child.isVisible() && child.getX() <= right && child.getX() + child.getWidth() >= left) {
                        drawSurface.pushTranslate(child.getX(), child.getY());
                        this.drawChildOverlay(drawSurface, child);
                        drawSurface.popTranslate();
                    }
                    ++i;
                }
            }
            else {
                while (i < size) {
                    final Content child = (Content) children.get(i);
                    if (child.isVisible()) {
                        drawSurface.pushTranslate(child.getX(), child.getY());
                        this.drawChildOverlay(drawSurface, child);
                        drawSurface.popTranslate();
                    }
                    ++i;
                }
            }
        }
        else {
            while (i < size) {
                final Content child = (Content) children.get(i);
                if (child.isVisible()) {
                    drawSurface.pushTranslate(child.getX(), child.getY());
                    this.drawChildOverlay(drawSurface, child);
                    drawSurface.popTranslate();
                }
                ++i;
            }
        }
    }
    
    /**
     * index is handed to the list's insert unchanged, so its valid range is whatever
     * ObjectList.insert accepts; addChild appends by passing the current size.
     */
    public void insertChild(final int index, final Content child) {
        // A null child is reported through Log3.throwMessage and never inserted.
        if (child == null) {
            Log3.throwMessage("Error adding 'null'-child to GUIGroup.");
            return;
        }
        // Only an unparented child is taken; one still inside another container is logged and left
        // where it is, so callers remove it there first.
        if (child.getParent() == null) {
            this.children.insert(index, child);
            child.setParent(this);
            // When hasContent holds, the new subtree is flagged with setDirtyRecursive(true), the
            // counterpart of the false used on every removal path.
            if (this.hasContent()) {
                child.setDirtyRecursive(true);
            }
            // Any change to the child list requests a new layout, so positions and the recorded
            // content size are recomputed.
            this.requestLayout();
            return;
        }
        UiFactory.logDebug(child.getParent(), "Child already has a parent (remove from there first): ");
    }
    
    /**
     * add(Content) comes here and add(int, Content) goes straight to insertChild, so every
     * addition takes the same parent and dirty-flag steps.
     */
    public void addChild(final Content content) {
        this.insertChild(this.children.size, content);
    }
    
    public void add(final int index, final Content child) {
        this.insertChild(index, child);
    }
    
    public void add(final Content child) {
        this.addChild(child);
    }
    
    /**
     * Both names simply delegate to clearChildren.
     */
    public void removeAllChildren() {
        this.clearChildren();
    }

    public void removeAll() {
        this.clearChildren();
    }
    
    /**
     * The base version reports the request through Log3.throwMessage and returns false; a subclass
     * has to override it for a drop via handleEvent to attach anything.
     */
    public boolean attachChild(final DragPanel item, final BaseWidget baseWidget, final int x, final int y, final DragInfo boxSize, final ActionRecorder info) {
        Log3.throwMessage("Attachment not supported for GUIColumned (implement as needed).");
        return false;
    }
    
    // index at which the item would be dropped at (x, y); -1 when it lies over itself
    public final int getDropIndex(final DragPanel item, final int x, final int y, final DragInfo boxSize) {
        // current is -1 when the dragged item is not yet one of this group's children.
        final int current = this.indexOfChild(item);
        int first;
        int last;
        if (boxSize.constrained) {
            // keep the index inside the run of children that are not disabled
            first = (current >= 0) ? current : (this.children.size - 1);
            // An item from outside starts its run at the last child, index size - 1.
            last = first;
            // first moves down and last moves up while the neighbour is not DISABLED; with five
            // children, the item at 2 and child 0 DISABLED, first stops at 1 and last reaches 4.
            for (; first > 0 && this.getChild(first - 1).getEnabledState() != Enabled.DISABLED; --first) {}
            final int end = this.children.size - 1;
            while (last < end && this.getChild(last + 1).getEnabledState() != Enabled.DISABLED) {
                ++last;
            }
        }
        else {
            // Unconstrained drops may land anywhere from 0 to the last index.
            last = this.children.size - 1;
            first = 0;
        }
        // Scanning from the end finds the topmost child under the point, as later children are
        // drawn over earlier ones.
        for (int i = this.children.size - 1; i >= 0; --i) {
            final Content child = this.getChild(i);
            // The hit test is half-open: a point at x equal to child x plus width falls outside
            // this child.
            if (x >= child.getX() && x < child.getX() + child.getWidth() && y >= child.getY() && y < child.getY() + child.getHeight()) {
                // Over the item itself there is nothing to move, signalled by -1.
                if (child == item) {
                    return -1;
                }
                // A hit outside the allowed run is pulled to its nearer end, so in the example
                // above a hit on DISABLED child 0 gives 1.
                return MathUtil.clamp(i, first, last);
            }
        }
        int offset = 0;
        if (current < 0) {
            offset = 1;
        }
        // Over no child, the drop goes after the run: an item already in the group gets last, one
        // from outside gets last + 1, which is the list size when unconstrained.
        return last + offset;
    }
    
    /**
     * Removes by position; the child is unflagged and unparented as in removeChild2, and a layout
     * is requested.
     */
    public void removeChildAt(final int index) {
        final Content content = (Content) this.children.removeAt(index);
        if (this.hasContent()) {
            content.setDirtyRecursive(false);
        }
        content.setParent(null);
        this.requestLayout();
    }
    
    public void removeChild2(final Content content) {
        // Returns quietly when the content is not a child, so callers need not check membership
        // first.
        if (!this.children.remove(content)) {
            return;
        }
        if (this.hasContent()) {
            content.setDirtyRecursive(false);
        }
        content.setParent(null);
        this.requestLayout();
    }
    
    @Override
    public final int getChildCount() {
        return this.children.size;
    }
    
    /** Takes every child out, as clearChildren. */
    public void clear() {
        clearChildren();
    }

    /** Back to no children, as a panel that returns to its blank state asks (NationPanel.resetControls). */
    public void reset() {
        clearChildren();
    }

    public void clearChildren() {
        final ObjectList children = this.children;
        // An empty group returns at once and so requests no layout.
        if (children.size <= 0) {
            return;
        }
        // hasContent is read once before the loop, so every child gets the same treatment.
        final boolean hasContent = this.hasContent();
        for (int i = 0; i < children.size; ++i) {
            final Content content = (Content) children.get(i);
            if (hasContent) {
                content.setDirtyRecursive(false);
            }
            content.setParent(null);
        }
        // The list is emptied only after each child's parent link is cleared, so the loop's
        // indexes stay valid while it runs.
        children.clear();
        this.requestLayout();
    }
    
    /**
     * Overridable hook for one child's overlay; the translation to the child's position is already
     * in place when it is called.
     */
    public void drawChildOverlay(final DrawSurface drawSurface, final Content content) {
        content.drawOverlay(drawSurface);
    }
    
    /**
     * Casts the tree field, and draw and drawOverlay call this each time they run, so tree must be
     * a Stoppable whenever the group is drawn.
     */
    public Stoppable getGroupLayout() {
        return (Stoppable) this.tree;
    }
    
    /**
     * Overridable hook for painting one child, called with the surface already translated to the
     * child's position.
     */
    public void drawChild(final DrawSurface drawSurface, final Content content) {
        content.draw(drawSurface);
    }
    
    /**
     * Sorts the child list in place, then requests a layout so positions follow the new order.
     */
    public final void sortChildren(final Combinable order) {
        OrderComparator sorter;
        if ((sorter = this.sorter) == null) {
            sorter = new OrderComparator();
            this.sorter = sorter;
        }
        // The shared comparator's context is replaced before sorting, so the order passed in
        // governs this sort only.
        sorter.context = order;
        this.children.sort(sorter);
        this.requestLayout();
    }

    /**
     * Sorts the children by a row order, under the name that the ranking help re-sorts its rows by
     * once a row was toggled (TaggedHandle.DEFAULT_SPEC: selected rows first).
     */
    public void setListener(final ContentComparator order) {
        // Adapts the content comparator by casting both arguments to Content, so every child must
        // be a Content for the sort to run.
        sortChildren((first, second) -> order.combine((Content) first, (Content) second));
    }

    /**
     * Sorts the children by a content order (setListener), under the name that the standings
     * screen re-sorts its coalition columns by (ModeDispatcher2's default order over ContentPanels).
     */
    public final void applyStyle(final ContentComparator order) {
        setListener(order);
    }
}
