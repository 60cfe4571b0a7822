package unnamed;

/**
 * The popups that the play screen opened over its panels, newest last: a matching key
 * (DualModeLayer) closes the newest one.
 */
public final class PopupStack {
    public final ObjectList items = new ObjectList();

    /** Opens a popup over the others. */
    public void push(DelegatingWrapper popup) {
        this.items.add(popup);
    }

    /** The newest popup, or null when none is open. */
    public DelegatingWrapper peek() {
        int n = this.items.size;
        return n == 0 ? null : (DelegatingWrapper) this.items.get(n - 1);
    }

    /** Takes the newest popup off and closes it; returns it, or null when none is open. */
    public DelegatingWrapper pop() {
        int n = this.items.size;
        if (n == 0) {
            return null;
        }
        DelegatingWrapper popup = (DelegatingWrapper) this.items.removeAt(n - 1);
        popup.close();
        return popup;
    }
}
