/*
 * Single-child panel that reports a fixed preferred size and stretches its child to fill its own
 * bounds. doLayout sizes the child immediately. A child's layout-change notice sets needsResize,
 * and the next onUpdate stretches the child again to the current size. setEnabledState also
 * records the state through applyState, which a subclass may override.
 */
package unnamed;

public class SizedContainer extends LayoutPanel {
    /**
     * Starts true, so the first update sizes the child even if no change notice has arrived.
     */
    public boolean needsResize;
    public int preferredWidth;
    public int preferredHeight;

    public SizedContainer(EmptyNode em, Content view, int preferredWidth, int preferredHeight) {
        super(em);
        this.needsResize = true;
        this.preferredWidth = preferredWidth;
        this.preferredHeight = preferredHeight;
        if(view != null) {
            super.setChild(view);
        }
    }

    /** The enabled state as last applied to this container. */
    public Enabled buttonState = Enabled.ENABLED;

    /** A new enabled state is kept, then applied to the container (applyState). */
    @Override
    public void setEnabledState(Enabled state) {
        // The state is passed to super before applyState, so an override sees the new enabled
        // state already in place.
        super.setEnabledState(state);
        applyState(state);
    }

    /** A plain sized container only keeps the state; a subclass resizes itself for it. */
    public void applyState(Enabled state) {
        this.buttonState = state;
    }

    @Override
    public void onUpdate(Canvas event) {
        super.onUpdate(event);
        // The flag clears even when there is no child, so a child added later waits for doLayout
        // or another change notice.
        if(this.needsResize) {
            Content content = this.child;
            if(content != null) {
                content.setBounds(0, 0, this.width, this.height);
            }
            this.needsResize = false;
        }
    }

    @Override
    public final int getWidthForHeight(int i) {
        // The argument is ignored, and a negative preferred size is reported as 0: -5 gives 0,
        // while 120 gives 120. getClass() is only a null check on tree.
        int v = this.preferredWidth;
        ((EmptyNode)(ContentHandler)this.tree).getClass();
        return v >= 0 ? v : 0;
    }

    @Override
    public final int getPreferredHeight() {
        int v = this.preferredHeight;
        ((EmptyNode)(ContentHandler)this.tree).getClass();
        return v >= 0 ? v : 0;
    }

    @Override
    public final int getHeightForWidth(int i) {
        int v = this.preferredHeight;
        ((EmptyNode)(ContentHandler)this.tree).getClass();
        return v >= 0 ? v : 0;
    }

    @Override
    public final int getPreferredWidth() {
        int v = this.preferredWidth;
        ((EmptyNode)(ContentHandler)this.tree).getClass();
        return v >= 0 ? v : 0;
    }

    @Override
    public final void doLayout(int width, int height) {
        this.width = width;
        this.height = height;
        Content content = this.child;
        if(content != null) {
            content.setBounds(0, 0, width, height);
        }
    }

    public final Content getSingleChild() {
        return this.child;
    }

    public final void setHeight(int newHeight) {
        // An unchanged value does nothing, so repeated calls do not queue extra layout requests.
        if(newHeight != this.preferredHeight) {
            this.preferredHeight = newHeight;
            this.requestLayout();
        }
    }

    @Override
    public final void onChildLayoutChanged(Content content) {
        // Only marks the child for resizing; the resize itself happens at the next onUpdate.
        this.needsResize = true;
    }

    @Override
    public final void applyTheme(ThemeFactory theme) {
        this.applyModel(theme, theme.panelModel());
    }

    public SizedContainer() {
        // No child, and a preferred size of 0 by 0.
        this(AppContext.theme.panelModel(), null, 0, 0);
    }

    public SizedContainer(int preferredWidth, int preferredHeight) {
        this(AppContext.theme.panelModel(), null, preferredWidth, preferredHeight);
    }

    public SizedContainer(Content view, int preferredWidth, int preferredHeight) {
        this(AppContext.theme.panelModel(), view, preferredWidth, preferredHeight);
    }

    /** The same for a child given as an element (DecoratedWidget takes its view so). */
    public SizedContainer(Element2 view, int preferredWidth, int preferredHeight) {
        // The main constructor takes only Content, so an Element2 child is attached afterwards
        // through setChild.
        this(AppContext.theme.panelModel(), null, preferredWidth, preferredHeight);
        if (view != null) {
            setChild(view);
        }
    }
}
