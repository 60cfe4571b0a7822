package unnamed;

/**
 * The clock of the play screen's heads-up panel: reset when the panel is shown again for a nation
 * or a tab, so the time the panel has been shown counts from there.
 */
public final class HudTimer {
    /** When the timer was last reset, in milliseconds. */
    public long startedAt = System.currentTimeMillis();

    public void reset() {
        this.startedAt = System.currentTimeMillis();
    }

    /** Milliseconds since the last reset. */
    public long elapsed() {
        return System.currentTimeMillis() - this.startedAt;
    }
}
