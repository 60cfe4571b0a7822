package unnamed;

/**
 * A screen that takes the mouse (MouseEventForwarder hands it each mouse event of the MouseInput it
 * listens to): it keeps a gesture tracker of its own, which gets each move and button change first
 * with the y less the screen's top offset; the screen then handles the pointer with the first two
 * pressed buttons and the tracker. The mouse counterpart of ScrollHost.
 */
public abstract class InputScreen {
    /** The gestures of the mouse over this screen. */
    public final GestureTracker inputListener = new GestureTracker();

    /** How far the screen's area starts below the top of the display; subtracted from each y. */
    public abstract int getTopOffset();

    /** The pointer moved or a button changed, in screen coordinates, after the tracker took it. */
    public abstract boolean handlePointer(boolean primary, boolean secondary, int x, int y, GestureTracker tracker);

    /** The wheel turned by the amount. */
    public abstract boolean handleScroll(float amount);

    /** Drops the screen's own pointer state when the input is cleared; the tracker is cleared first. */
    public abstract void onReset();
}
