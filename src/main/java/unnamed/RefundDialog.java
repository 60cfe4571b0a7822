package unnamed;

/**
 * The refund dialog of a disjoin: resultHandler is the back-link whose target is the popup that
 * shows it (its callback the DisjoinPromptAction waiting for the answer), dialog the view that is
 * refreshed before the waiting step is cancelled (Listener2 kind 12, ActionAdapter perform).
 */
public final class RefundDialog {
    public ActionTask5 resultHandler;
    public Refreshable5 dialog;
}
