package unnamed;

/**
 * The event icons shown over the play screen (DiplomacyEventScreen.showEventIcon): each is a
 * PendingRefresh, shown until its deadline passes.
 */
public final class EventOverlays {
    /** The icons shown, oldest first. */
    public final ObjectList shown = new ObjectList();

    /**
     * Shows an event's icon over the others; icons whose time is up are dropped first, and an icon
     * already shown stays where it is.
     */
    public void show(PendingRefresh state) {
        long now = Clock.currentMillis();
        for (int i = this.shown.size - 1; i >= 0; i--) {
            PendingRefresh other = (PendingRefresh) this.shown.get(i);
            if (other != state && !other.isShowing(now)) {
                this.shown.removeAt(i);
            }
        }
        if (!this.shown.contains(state)) {
            this.shown.add(state);
        }
    }
}
