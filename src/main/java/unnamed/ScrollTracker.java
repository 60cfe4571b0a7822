package unnamed;

public final class ScrollTracker extends SettingsPage {

    public final TrackerOwner owner;
    public final TileLayout target;
    public ResponseDispatcher trackedState;

    public long lastTime;
    public MovieFrame cursor;
    public long accumulated;

    public ScrollTracker(TrackerOwner owner, ToolPanel panel, TileLayout target) {
        super(panel);
        this.trackedState = null;
        // Long.MAX_VALUE marks that no start time has been taken yet.
        this.lastTime = Long.MAX_VALUE;
        this.cursor = null;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void addListener(final Canvas event) {
        TrackerOwner owner = this.owner;
        MovieFrame frame = owner.board.getState().frame;  // Current animation frame
        if (frame != null) {
            MovieFrame cursor = this.cursor;
            TileLayout target = this.target;

            // The callback runs only on a frame change while the target tile is selected.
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
                long diffTime = event.getTime() - this.lastTime;
                long nextTime = owner.board.time + diffTime;
                // A period of Integer.MAX_VALUE means time keeps advancing without limit.
                // Otherwise it wraps through clampTime, using a period of at least 1 to avoid
                // zero.
                if (frame.repeatCount == Integer.MAX_VALUE || nextTime < frame.getPeriod()) {
                    nextTime = owner.board.time + diffTime;
                    nextTime = MathUtils.clampTime(nextTime, Math.max(1, frame.getPeriod()));
                    this.lastTime = event.getTime();

                } else if (nextTime < frame.getPeriod() + 1000L) {
                    // Stay at the end of the period for up to 1000 ms
                    nextTime = frame.getPeriod();

                } else { // Restart from the beginning
                    nextTime = 0;
                    this.lastTime = event.getTime();
                }
                owner.board.time = nextTime;

                final SoundResource sound = owner.board.getState().sound;
                if (sound != null && owner.board.getState().playing) {
                    if (this.trackedState != null) {
                        // Setting the shared flag to true stops the playing sound; the handle is
                        // then dropped.
                        if (owner.board.time < this.accumulated) {
                            // Time went backwards: stop the running sound
                            ((boolean[]) this.trackedState.target)[0] = true;
                            this.trackedState = null;
                        } else {
                            this.accumulated = owner.board.time;
                        }
                    }
                    // Start the sound within 300 ms after its threshold
                    if (this.trackedState == null && owner.board.time >= owner.board.getState().threshold && owner.board.time < owner.board.getState().threshold + 300L) {
                        this.trackedState = ClientState.getLog().play(sound, owner.board.getState().volume / 100.0f, ((GameSettings) ClientState.session.screenFactory).soundVolume);
                        this.accumulated = owner.board.time;
                    }
                }

            } else {
                // Deselecting resets the clock and stops any sound that is playing.
                this.lastTime = Long.MAX_VALUE;
                if (this.trackedState != null) {
                    ((boolean[]) this.trackedState.target)[0] = true;
                    this.trackedState = null;
                }
            }
        }

        super.addListener(event);
    }

    @Override
    public final void setVisible(boolean visible) {
        // Hiding the tracker stops any sound it started.
        if (!visible) {
            if (this.trackedState != null) {
                ((boolean[]) this.trackedState.target)[0] = true;
                this.trackedState = null;
            }
        }
        super.setVisible(visible);
    }
}
