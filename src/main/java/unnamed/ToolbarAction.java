package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Runs a toolbar action: kind 0 collapses the action view, any other kind invalidates the menu.
 */
public final class ToolbarAction implements Runnable {
    static final byte COLLAPSE = 0;
    public final byte kind;
    public final Toolbar toolbar;
    /**
     * The dialog of the connection list that ActionAdapter's close step and delete confirmation
     * act on: the close step (also a select box's change) highlights its first button.
     */
    public Dialog button;
    /** The session whose app model stores the connections that the delete confirmation removes. */
    public NetworkComponentsProvider context;

    public ToolbarAction(Toolbar toolbar, byte kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        // Collapse closes an expanded action view; every non-zero kind only invalidates the menu,
        // so unknown kinds never fail.
        if (kind == COLLAPSE) toolbar.collapseActionView();
        else toolbar.invalidateMenu();
    }
}
