/*
 * Overlay panel that holds one ItemListPanel for a screen's root text node, places it at that
 * node's on-screen position kept inside the root bounds, and sends pointer and wheel events to the
 * host screen first. Events the host declines are still consumed here. A dragging flag follows
 * press and release, so that a release after a press ends the drag through host.endDrag. Moving
 * the pointer off the pane dismisses the host.
 */
package unnamed;

public final class DragScrollPane extends LayoutPanel {
    public final BaseScreen host;
    public final ItemListPanel scrollBar;
    public boolean dragging = false;

    public DragScrollPane(BaseScreen screen) {
        // requireNonNull throws NullPointerException at once if the screen has no root node,
        // before the adapter is built.
        super(new ChildLayoutAdapter(java.util.Objects.requireNonNull(screen.getRootNode())));
        this.host = screen;
        StyledTextRenderer rootNode1 = screen.getRootNode();
        // getClass() works only as a null check: it throws NullPointerException when the root node
        // is null.
        rootNode1.getClass();
        LayoutSizer sizer = new LayoutSizer(rootNode1, ((byte)4));
        ItemListPanel listPanel = new ItemListPanel(sizer, this);
        this.scrollBar = listPanel;
        super.setChild(listPanel);
    }

    @Override
    public final Content elementAt(int x, int y) {
        // Empty areas resolve to the pane itself, so clicks outside the list land here instead of
        // passing through.
        Content element = super.elementAt(x, y);
        if(element == null) {
            return this;
        }
        return element;
    }

    @Override
    public final void onPointerExit() {
        this.host.dismiss();
    }

    /**
     * Each of the four size queries null-checks the layout model and returns 0; the pane's actual
     * width and height are set only by the arguments to doLayout.
     */
    @Override
    public final int getWidthForHeight(int i) {
        this.getLayoutModel().getClass();
        return 0;
    }

    @Override
    public final int getPreferredHeight() {
        this.getLayoutModel().getClass();
        return 0;
    }

    @Override
    public final int getHeightForWidth(int i) {
        this.getLayoutModel().getClass();
        return 0;
    }

    @Override
    public final int getPreferredWidth() {
        this.getLayoutModel().getClass();
        return 0;
    }

    @Override
    public final void doLayout(int width, int height) {
        this.width = width;
        this.height = height;
        ChildLayoutAdapter adapter = this.getLayoutModel();
        Content child = adapter.layout.getChildAt(0);
        // The child is measured at its preferred width, and its height is computed for that width.
        int childWidth = child.getPreferredWidth();
        int childHeight = child.getHeightForWidth(childWidth);
        StyledTextRenderer rootNode = adapter.context;
        // The left edge is the target origin plus the text bounds x, kept inside the root. With
        // root width 800, child width 200 and left 700, 700+200 exceeds 800, so left becomes 600.
        // A negative left becomes 0.
        int left = rootNode.target.originX + rootNode.textBounds.x;
        if(left < 0) {
            left = 0;
        }
        else if(left + childWidth > adapter.layout.getRoot().width) {
            left = adapter.layout.getRoot().width - childWidth;
        }
        // The top edge is clamped the same way against the root height. With root height 600,
        // child height 150 and top 500, top becomes 450.
        int top = rootNode.target.originY + rootNode.textBounds.y;
        if(top < 0) {
            top = 0;
        }
        else if(top + childHeight > adapter.layout.getRoot().height) {
            top = adapter.layout.getRoot().height - childHeight;
        }
        child.setBounds(left, top, childWidth, childHeight);
    }

    @Override
    public final ChildLayoutAdapter getLayoutModel() {
        // Assumes the model field holds a ChildLayoutAdapter; any other model throws
        // ClassCastException.
        return (ChildLayoutAdapter)(((ContentHandler)this.model));
    }

    @Override
    public final void applyTheme(ThemeFactory theme) {
        StyledTextRenderer rootNode = this.host.getRootNode();
        rootNode.getClass();
        // A theme change builds a fresh adapter for the current root node instead of reusing the
        // theme's own model.
        ChildLayoutAdapter adapter = new ChildLayoutAdapter(rootNode);
        this.applyModel(theme, adapter);
    }

    @Override
    public final boolean onMouseButton(boolean z, boolean z1, int mouseX, int mouseY, GestureTracker pointerEvent) {
        // A disabled pane returns false so the event can reach other handlers.
        if(this.enabledState == Enabled.DISABLED) {
            return false;
        }
        // Local mouse coordinates are shifted by the pane's absolute origin, because the host
        // works in absolute coordinates.
        int absX = this.toAbsoluteX(0, 0);
        int absY = this.toAbsoluteY(0, 0);
        // When the host takes the event, any drag in progress is dropped without calling endDrag.
        if(this.host.handlePointer(z, z1, absX + mouseX, absY + mouseY, pointerEvent)) {
            this.dragging = false;
            return true;
        }
        // A press of either z or z1 while idle starts a drag. A full release while dragging ends
        // it and calls endDrag. Every other combination is still consumed.
        if(!this.dragging) {
            if(z || z1) {
                this.dragging = true;
                return true;
            }
        }
        else if(!z && !z1) {
            this.dragging = false;
            this.host.endDrag();
        }
        return true;
    }

    @Override
    public final boolean onMouseWheel(int compositeModifiers, boolean touchDown, float touchX, int structureChange, int touchY, GestureTracker pointerEvent) {
        if(this.enabledState == Enabled.DISABLED) {
            return false;
        }
        int absX = this.toAbsoluteX(0, 0);
        int absY = this.toAbsoluteY(0, 0);
        // The fourth and fifth arguments act as x and y and are shifted to absolute coordinates
        // like the mouse position.
        if(this.host.handleScroll(compositeModifiers, touchDown, touchX, absX + structureChange, absY + touchY, pointerEvent)) {
            this.dragging = false;
            return true;
        }
        if(!this.dragging) {
            // Touch uses pointerCount in place of button flags: a count above 0 starts a drag, and
            // 0 ends it.
            if(pointerEvent.pointerCount > 0) {
                this.dragging = true;
                return true;
            }
        }
        else if(pointerEvent.pointerCount == 0) {
            this.dragging = false;
            this.host.endDrag();
        }
        return true;
    }
}
