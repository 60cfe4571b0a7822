package unnamed;

/**
 * A view that a page hands on as its payload: UiActionTask kind 5 closes it, and the confirmed
 * choice of a page dialog (CommandHandler kind 14) resets it after closing the dialog.
 */
public interface ZoomView {
    void close();

    void reset();
}
