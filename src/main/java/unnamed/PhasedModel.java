package unnamed;

/**
 * A game director seen by its execution phase: the map renderer asks it whether the game is
 * still in setup (then no player counts as selected and the map shows the neutral view).
 * DirectorBase holds the phase (getStatus); the mode is that phase.
 */
public interface PhasedModel {

    GamePhase getStatus();

    /** The phase the director is in, as getStatus. */
    default GamePhase getMode() {
        return getStatus();
    }
}
