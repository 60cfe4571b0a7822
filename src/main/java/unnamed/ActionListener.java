package unnamed;

/**
 * A listener with two steps: submitPending sends the runner's pending session event to its task
 * runner (a popup's done step), refreshView redraws the view it is bound to (a dropdown).
 */
public interface ActionListener {
    void submitPending();

    void refreshView();
}
