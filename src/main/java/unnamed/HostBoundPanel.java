package unnamed;

/**
 * The panel held in a listed entry's slot (ContentHolder.panel): the list binds it to the view
 * host it is shown in, and its content is the holder of the entry's option panel.
 */
public final class HostBoundPanel {
    /** What the panel shows; the ledger list reads it as a PanelHolder. */
    public Object content;
    /** The view host the panel was last bound to. */
    public ViewHost host;

    /** Binds the panel to the host that shows it. */
    public final void bindHost(ViewHost host) {
        this.host = host;
    }
}
