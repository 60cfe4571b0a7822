package unnamed;

/**
 * Told the text that the player confirmed in the research abort dialog (ActionCommand kind 15):
 * the dialog's input field is committed and closed first, then its text is handed on.
 */
public interface ResearchListener {
    void onResult(String text);
}
