/*
 * Keeps the board editor's mode in step with the row selected in a scenario list. choices gives
 * the ScenarioType for each row. A valid selection updates the editor only when it differs from
 * the current choice, and an out-of-range selection clears the mode. Nothing happens while the
 * workspace has no board state.
 */
package unnamed;

public final class ChoiceSelectionAction extends GameContext {
    public final Workspace game;
    public final ScenarioListPanel choiceContext;
    public final ObjectList choices;

    @Override
    public final void syncChoice() {
        Workspace game = this.game;
        if (game.getBoardState() != null) {
            ScenarioListPanel list = this.choiceContext;
            int selected = list.getSelectedIndex();
            if (selected >= 0 && selected < list.getRowCount()) {
                int skipped = 0;

                // Counts every non-SCENARIO entry in the whole list, not just those before the
                // selected row. selected - skipped is therefore the scenario's own position only
                // when all non-scenario rows come first. Example: with [TEMPLATE, CAMPAIGN,
                // SCENARIO, SCENARIO] and row 3 selected, skipped is 2, giving scenario index 1.
                for (int i = 0; i < choices.size; i++) {
                    if (choices.get(i) != ScenarioType.SCENARIO) {
                        ++skipped;
                    }
                }

                // Reselecting the row that already matches the editor writes nothing. For
                // scenarios, a different index alone is enough to trigger an update.
                if (game.getBoardState().mode != choices.get(selected) || game.getBoardState().mode == ScenarioType.SCENARIO && game.getBoardState().choiceIndex != selected - skipped) {
                    // The branch is picked by the enum's ordinal, so it depends on ScenarioType's
                    // declaration order.
                    switch (((ScenarioType) choices.get(selected)).ordinal()) {
                        case 0:
                            MapEditor editor0 = game.getBoardState();
                            // getClass() serves only as a null check, so a missing editor fails
                            // here before any field is written.
                            editor0.getClass();
                            editor0.mode = ScenarioType.TEMPLATE;
                            editor0.choiceIndex = 0;
                            editor0.choiceNation = null;
                            break;
                        case 1:
                            MapEditor editor = game.getBoardState();
                            editor.getClass();
                            editor.mode = ScenarioType.CAMPAIGN;
                            editor.choiceIndex = 0;
                            editor.choiceNation = null;
                            break;
                        case 2:
                            // setScenarioChoice receives the position among scenario rows, not the
                            // list row.
                            game.getBoardState().setScenarioChoice(selected - skipped, null);
                            break;
                        default:
                            // Any other ordinal throws through Errors.throwCustom, with the choice
                            // in the message.
                            Errors.throwCustom(choices.get(selected), "Choice not implemented: ", ".");
                    }
                }
            } else {
                // An out-of-range selection, such as -1 for no selection, clears mode, index and
                // nation, but only if a mode is set.
                if (game.getBoardState().mode != null) {
                    MapEditor editor2 = game.getBoardState();
                    editor2.mode = null;
                    editor2.choiceIndex = 0;
                    editor2.choiceNation = null;
                }
            }
        }
    }

    public ChoiceSelectionAction(Workspace game, ScenarioListPanel choiceContext, ObjectList choices) {
        this.game = game;
        this.choiceContext = choiceContext;
        this.choices = choices;
    }
}
