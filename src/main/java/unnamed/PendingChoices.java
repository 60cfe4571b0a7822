package unnamed;

/**
 * The events of the turn that still wait for the player's choice (ActionRecorder.hasMoreEvents:
 * fewer event selections recorded than the world has pending events). The end-turn button
 * (TaggedCallback4) asks before ending a turn while one is left.
 */
public final class PendingChoices {
    public final StatePlay play;

    public PendingChoices(StatePlay play) {
        this.play = play;
    }

    public boolean isPending() {
        return ((ViewHost) this.play.game).getRecorder().hasMoreEvents();
    }
}
