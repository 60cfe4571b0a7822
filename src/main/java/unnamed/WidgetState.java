package unnamed;

/** The constants of Enabled under the name some callers use. */
public final class WidgetState {
    private WidgetState() {
    }

    public static final Enabled ENABLED = Enabled.ENABLED;
    public static final Enabled ENABLED_HIGHLIGHTED = Enabled.ENABLED_HIGHLIGHTED;
    public static final Enabled DISABLED = Enabled.DISABLED;
}
