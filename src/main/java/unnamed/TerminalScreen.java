package unnamed;

/**
 * The admin terminal: one multi-line editor that holds the transcript of the session. A command is
 * typed after the "> " prompt; its answer (a CommandResult, or "ERROR: " and the failure when the
 * command fails, DispatchCallback kind 12) is appended at the end, followed by a new prompt, and
 * showPrompt then puts the caret behind that prompt.
 */
public final class TerminalScreen extends CoinsScreenBase {
    /** The most characters the transcript keeps. */
    public static final int MAX_LENGTH = 1 << 16;

    /** The transcript; it starts with the first prompt. */
    public final TextArea editor;
    /** The editor in a scroll view, the screen's content. */
    public final ScrollBar view;
    /**
     * The admin channel that the typed commands go to; the admin panel's Terminal button sets it
     * to the session's sale channel each time the terminal opens (ActionRunnable2 kind 1).
     */
    public MetaSaleChannel channel;

    public TerminalScreen(Context4 context) {
        super(context, (byte) 9);
        this.editor = new TextArea(MAX_LENGTH);
        this.editor.setText("> ");
        this.view = new ScrollBar(this.editor);
    }

    /** Moves the caret to the end of the transcript, behind the last prompt, and focuses the editor. */
    public final void showPrompt() {
        this.editor.setCursor(this.editor.getBuffer().length());
        this.editor.setFocused(true);
    }

    @Override
    public final Content getContent() {
        return this.view;
    }
}
