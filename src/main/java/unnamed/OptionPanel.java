package unnamed;

/**
 * A window that displays a title.
 */
public class OptionPanel extends ParentPanel {

    /**
     * The current content.
     */
    public Content content;

    /** The title shown at the top, and the smaller line under it (null for none). */
    public CharSequence title;
    public String subtitle;

    /** The action of this panel. */
    public Refreshable5 action;

    /**
     * Constructor.
     *
     * @param context The application context associated with this widget.
     * @param title   The title to display initially.
     * @param content The content to display (null means none is set).
     * @param action  The action of this panel.
     */
    public OptionPanel(ChildWidget context, String title, Content content, Refreshable5 action) {
        // The context must be a ChildWidget; every getter below casts it back and fails otherwise.
        super(context);
        this.subtitle = null;
        this.title = title;
        this.setResizable(false);
        // Null content leaves the slot empty rather than adding a null child.
        if (content != null) this.setContent(content);
        this.action = action;
    }

    @Override
    public final ChildWidget getContext() {
        return (ChildWidget) super.getContext();
    }

    public final ChildWidget getChildWidget() {
        return (ChildWidget) super.getContext();
    }

    @Override
    public final Content getContent() {
        return this.content;
    }

    public final ChildWidget getRootContext() {
        return (ChildWidget) super.getContext();
    }

    @Override
    public final void setContent(Content newContent) {
        // Removes the old child before adding the new one, so the group never holds both; passing
        // the same object removes then re-adds it.
        Content oldContent = this.content;
        GuiGroup group = this.textureRegion;
        if (oldContent != null) group.removeChild2(oldContent);
        this.content = newContent;
        if (newContent != null) group.addChild(newContent);
    }

    // The names under which callers close the window.
    public final void dismiss() {
        this.close();
    }

    public final void hide() {
        this.close();
    }

    /**
     * A modal window (the matchmaking and pending purchase windows) is not closed by its user
     * through the close button; it closes when its job ends or through its own buttons.
     */
    public final void setModal(boolean modal) {
        this.setClosable(!modal);
    }

    // The names under which callers ask for the window to be laid out again on its next update.
    public final void refreshLayout() {
        this.needsLayout = true;
    }

    public final void invalidate() {
        this.needsLayout = true;
    }

    public final void refresh() {
        this.needsLayout = true;
    }

    public final void refreshWindow() {
        this.needsLayout = true;
    }

    public final void refreshOptions() {
        this.needsLayout = true;
    }

    /**
     * Scrolls the window's scrolling part to its end, as the templates window does after a
     * template was added: the first scroll bar in the content, searched depth first.
     */
    public final void scrollToEnd() {
        ScrollBar bar = findScrollBar(this.content);
        if (bar != null) bar.scrollToEnd();
    }

    private static ScrollBar findScrollBar(Content node) {
        if (node instanceof ScrollBar) return (ScrollBar) node;
        if (node == null) return null;
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            ScrollBar bar = findScrollBar(node.getChild(i));
            if (bar != null) return bar;
        }
        return null;
    }

    /**
     * Told when the panel is closed, whichever way it closes (its close button, a key, or its job
     * ending), as the AI runner's window stops its runs then.
     */
    public Refreshable5 closeListener;

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (closeListener != null) closeListener.refresh();
    }

    /**
     * Whether the panel's action may run now (the donate window holds it back until it has a
     * target); the close button is not affected, so the window can always be closed.
     */
    public boolean actionEnabled = true;

    public final void setActionEnabled(boolean enabled) {
        this.actionEnabled = enabled;
    }

    /**
     * The window's job has been sent (the template window's create request): the window closes,
     * and the progress label that the request's listener shows stands in for it until the answer.
     */
    public final void beginLoading() {
        this.actionEnabled = false;
        this.close();
    }

    /** The content under the name some callers set it by, as setContent. */
    public final void setBody(Content body) {
        this.setContent(body);
    }

    public final ChildWidget getGroup() {
        return (ChildWidget) super.getContext();
    }

    public final ChildWidget getParentContext() {
        return (ChildWidget) super.getContext();
    }

    /**
     * Constructor.
     *
     * @param title The title to display initially.
     */
    public OptionPanel(String title) {
        // Each call creates a fresh child widget from the current theme.
        this(AppContext.theme.createChildWidget(), title, null, null);
    }

    /**
     * Constructor.
     */
    public OptionPanel() {
        this(AppContext.theme.createChildWidget(), null, null, null);
    }
}
