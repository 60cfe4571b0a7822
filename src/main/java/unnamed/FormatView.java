package unnamed;

/**
 * The view of a FormatTarget: it holds the listener that is reset before the format is applied.
 */
public final class FormatView {
    public Listener listener;
}
