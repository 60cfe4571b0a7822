package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Runs a toolbar action: kind 0 collapses the action view, any other kind invalidates the menu.
 */
public final class ToolbarAction implements Runnable {
    static final byte COLLAPSE = 0;
    public final byte kind;
    public final Toolbar toolbar;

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
