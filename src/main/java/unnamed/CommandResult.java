package unnamed;

/**
 * The answer of the server to one admin terminal command: the text that the command printed. The
 * terminal (DispatchCallback kind 12) appends it to its transcript as it is, followed by a new
 * prompt, so the text carries its own line breaks.
 */
public final class CommandResult {
    /** What the command printed; never null (an answer without output is empty). */
    public final String output;

    public CommandResult(String output) {
        this.output = output != null ? output : "";
    }

    @Override
    public final String toString() {
        return output;
    }
}
