package unnamed;

/**
 * The owner that the abandon and rename settlement screens report to: it holds the game whose
 * recorder takes the order and the manage dialog that is refreshed or hidden afterwards
 * (ActionCommand kinds 14 and 19).
 */
public final class CombatTargetListener implements DialogOwner {
    public final ViewHost game;
    public final GameController view;

    public CombatTargetListener(ViewHost game, GameController view) {
        this.game = game;
        this.view = view;
    }
}
