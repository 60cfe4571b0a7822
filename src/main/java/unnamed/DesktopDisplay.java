package unnamed;

/**
 * A display that runs in a desktop window: the monitor it is on and its native window, which the
 * graphic configuration report lists with the window size.
 */
public abstract class DesktopDisplay extends DisplayController {
    public String monitor;
    public NativeWindow window;

    public DesktopDisplay(ModeDispatcher2 owner) {
        super(owner);
    }
}
