package unnamed;

/**
 * The fourth toggle of the play screen's panel bar, which the play handler answers
 * (PlayActionHandler.toggleFourthPanel): it shows the nation info panel on the stage, swaps it in
 * for another panel on top, or closes it when it is already on top.
 */
public interface LoadCallback3 {

    void toggleFourthPanel();
}
