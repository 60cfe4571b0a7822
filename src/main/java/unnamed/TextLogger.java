/*
 * Routes log lines by a mode byte fixed at construction.
 */
package unnamed;

public final class TextLogger extends GameContext {

    /**
     * The mode of this consumer.
     */
    public final byte kind;

    public TextLogger(byte kind) {
        super();
        this.kind = kind;
    }

    private void discardText(String s) {
        // do nothing at all.
    }

    @Override
    public final void logLine(String text) {
        // Kind 0 drops the text and kind 1 logs it. Any other kind first offers the text to
        // PageLauncher.tryOpenGameUrl, and logs it only when that returns false.
        switch (kind) {
            case 0 -> {
            }
            case 1 -> ClientState.logMessage(text);
            default -> {
                if (!PageLauncher.tryOpenGameUrl(text)) {
                    ClientState.logMessage(text);
                }
            }
        }
    }
}
