package unnamed;

/**
 * The native window of a desktop display: the insets it reports, and those shown while it has
 * reported none yet (AppHelpers.describeGraphicsState).
 */
public final class NativeWindow {
    public Insets insets;
    public Insets defaultInsets;
}
