/*
 * Drives a document's animation clock while the selected item is the target's game tile, advancing
 * the owner document's position by the time between canvas events, and plays the document's sound
 * once near its start threshold. lastTime set to Long.MAX_VALUE means no timing is in progress.
 * trackedState is the handle of the running sound, and each path that ends playback sets its
 * shared flag and clears the handle: time running backwards, losing the selection, or the page
 * being hidden.
 */
package unnamed;

public final class ScrollTracker extends SettingsPage {

    public final TimelineToolbar owner;
    public final TileLayout target;
    public ResponseDispatcher trackedState;

    /**
     * Long.MAX_VALUE is the not-running sentinel, so the first animated tick takes the current
     * time and advances by 0.
     */
    public long lastTime;
    public MovieFrame cursor;
    /**
     * The document position recorded at the last sound check; a position below it means time went
     * backwards.
     */
    public long accumulated;

    public ScrollTracker(TimelineToolbar owner, ToolPanel panel, TileLayout target) {
        super(panel);
        this.trackedState = null;
        this.lastTime = Long.MAX_VALUE;
        this.cursor = null;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void addListener(final Canvas event) {
        MovieFrame frame = owner.document.getDocument().movieSource;  // Current animation frame
        if (frame != null) {
            MovieFrame cursor = this.cursor;
            TileLayout target = this.target;

            // The callback runs only on ticks where the frame changes while the game tile is
            // selected, not on every tick.
            if (frame != cursor) { // Frame changed
                this.cursor = frame;

                if (this.getSelectedItem() == target.gameTile) {
                    ((Task5) this.callback).execute();
                }
            }

            final boolean isAnimating = this.getSelectedItem() == target.gameTile;
            if (isAnimating) {
                long now = event.getTime();
                if (this.lastTime == Long.MAX_VALUE) {
                    this.lastTime = now;
                }
                // Measured from lastTime, which the hold branch leaves unchanged, so during the
                // hold this difference keeps growing.
                long diffTime = event.getTime() - this.lastTime;
                long nextTime = owner.document.position + diffTime;
                // Looping frames, and positions still inside the period, advance normally; the
                // period is floored at 1 so that clampTime never receives 0.
                if (frame.repeatCount == Integer.MAX_VALUE || nextTime < frame.getPeriod()) {
                    nextTime = owner.document.position + diffTime;
                    nextTime = MathUtils.clampTime(nextTime, Math.max(1, frame.getPeriod()));
                    this.lastTime = event.getTime();

                } else if (nextTime < frame.getPeriod() + 1000L) {
                    // Stay at the end of the period for up to 1000 ms
                    nextTime = frame.getPeriod();

                } else { // Restart from the beginning
                    nextTime = 0;
                    this.lastTime = event.getTime();
                }
                owner.document.position = nextTime;

                final SoundResource sound = owner.document.getDocument().audioSource;
                if (sound != null && owner.document.getDocument().hasClip) {
                    if (this.trackedState != null) {
                        if (owner.document.position < this.accumulated) {
                            // Time went backwards: stop the running sound
                            ((boolean[]) this.trackedState.target)[0] = true;
                            this.trackedState = null;
                        } else {
                            this.accumulated = owner.document.position;
                        }
                    }
                    // Start the sound within 300 ms after its threshold
                    if (this.trackedState == null && owner.document.position >= owner.document.getDocument().volume && owner.document.position < owner.document.getDocument().volume + 300L) {
                        // The document's opacity value is scaled by 100 for the play call,
                        // alongside the session's sound volume setting.
                        this.trackedState = ClientState.getLog().play(sound, owner.document.getDocument().opacity / 100.0f, ((GameSettings) ClientState.session.screenFactory).soundVolume);
                        this.accumulated = owner.document.position;
                    }
                }

            } else {
                // Leaving the game tile resets timing, so the next selection starts again from a
                // zero step.
                this.lastTime = Long.MAX_VALUE;
                if (this.trackedState != null) {
                    ((boolean[]) this.trackedState.target)[0] = true;
                    this.trackedState = null;
                }
            }
        }

        // The parent handling always runs, whether or not a frame was available.
        super.addListener(event);
    }

    @Override
    public final void setVisible(boolean visible) {
        // Hiding the page ends any tracked sound before the parent hides it; showing it changes
        // nothing here.
        if (!visible) {
            if (this.trackedState != null) {
                ((boolean[]) this.trackedState.target)[0] = true;
                this.trackedState = null;
            }
        }
        super.setVisible(visible);
    }
}
