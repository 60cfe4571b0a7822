package unnamed;

/**
 * A DelegatingView2 with no behaviour of its own.
 */
public final class Placeholder extends DelegatingView2 {
    /** The text that a placeholder box (ProgressWidget mode 2) shows centred, or null for none. */
    public String message;

    /**
     * Constructs a new Placeholder for the specified controller.
     *
     * @param displayController the controller passed to the base view
     */
    public Placeholder(CoinsScreenBase displayController) {
        // All behaviour comes from the base view.
        super(displayController);
    }
}
