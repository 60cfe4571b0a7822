package unnamed;

/**
 * The view of a Panel2 built on the remove-content panel of RemoveContentPanel3 (Panel2's default
 * variant), as the pickers of the other variants (ConfigPanel2) are built on theirs: it shows what
 * the remove-content panel shows, and holds the callback that reports back to the Panel2.
 */
public final class RemoveContentView extends DelegatingView2 {
    /** The panel that this view reports to (Panel2 sets a RemoveContentCallback of kind 20). */
    public RemoveContentCallback callback;

    public RemoveContentView(RemoveContentPanel3 removePanel) {
        super(removePanel);
    }
}
