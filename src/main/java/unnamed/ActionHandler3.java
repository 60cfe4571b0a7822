/*
 * Handles the choice made in a dialog. Index 0 starts a new map setup from the victory condition
 * and the AI difficulty picked in the two select boxes, while any other index only closes the
 * dialog.
 */
package unnamed;

public final class ActionHandler3 implements ValueListener3 {

    public final SelectBox difficultyBox;
    public final Dialog screen;
    public final SelectBox victoryBox;
    public final ObjectList items;
    public final CallbackDispatcher2 dispatcher;

    public ActionHandler3(Dialog screen, ObjectList victories, SelectBox victoryBox, SelectBox difficultyBox, CallbackDispatcher2 dispatcher) {
        this.screen = screen;
        this.items = victories;
        this.victoryBox = victoryBox;
        this.difficultyBox = difficultyBox;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onIndex(int idx) {
        switch (idx) {
            case 0:
                // Both selected indices are used as positions, into items and into
                // AiDifficulty.VALUES, so each box must have a valid selection when index 0
                // arrives.
                VictoryCondition selectedVictory = (VictoryCondition) items.get(victoryBox.selectedIndex);
                final AiDifficulty selectedDifficulty = AiDifficulty.VALUES[difficultyBox.selectedIndex];
                ((MenuItem) dispatcher.delegate).host.notifyAction(
                        new LoadState(new MapSetupTask(selectedVictory, selectedDifficulty)));
                break;
            default:
                break;
        }
        // This runs after the switch for every index, so the dialog closes whether or not a game
        // was started.
        screen.dismiss();
    }

}
