package unnamed;

/**
 * A view that takes pointer input in its own scrolled coordinates: it keeps a gesture tracker of
 * its own, gets each pointer update with the screen y less its scroll offset, and is told of it
 * once the tracker has taken it (ModeCallback kind 0).
 */
public abstract class ScrollHost {
    /** The gestures of the pointers over this host. */
    public final GestureTracker scroller = new GestureTracker();

    /** How far the host is scrolled down; subtracted from the screen y of each update. */
    public abstract int getOffset();

    /** A pointer was pressed, moved or lifted, in host coordinates, after the tracker took it. */
    public abstract void notifyUpdate(int id, boolean active, float scale, int x, int y, GestureTracker tracker);

    /** Drops the host's own pointer state when the input is cleared; the tracker is cleared first. */
    public abstract void resetState();
}
