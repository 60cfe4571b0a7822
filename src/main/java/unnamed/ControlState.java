package unnamed;

/** The constants of Enabled under the name some callers use. */
public final class ControlState {
    private ControlState() {
    }

    public static final Enabled ENABLED = Enabled.ENABLED;
    public static final Enabled DISABLED = Enabled.DISABLED;
}
