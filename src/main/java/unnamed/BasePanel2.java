package unnamed;

/**
 * Adds nothing to BasePanel.
 */
public abstract class BasePanel2 extends BasePanel {
    /** Passes the screen context on to BasePanel, as each panel below does. */
    public BasePanel2(Context4 client) {
        super(client);
    }
}
