/*
 * Copies the selected entry of one of three lists on a research spending screen into the game's
 * stepper. mode picks the list and step: 0 takes itemList for the view step, 1 takes researchBar
 * for the export step, and any other value takes timeBar for the import step. Each path does
 * nothing when there is no selection (index below 0) or no current state. It also skips the write
 * when the index already equals the matching slot's ordinal. Otherwise it sets the step, commits,
 * and then refreshes the editor.
 */
package unnamed;

public final class SettingsUpdater implements Task2 {

	public final byte mode;
	public final ResearchSpendingPanel screen;
	public final ViewHost game;
	public final ModelUpdater controller;

	public SettingsUpdater(ResearchSpendingPanel screen, ViewHost game, ModelUpdater controller, byte mode) {
		this.mode = mode;
		this.screen = screen;
		this.game = game;
		this.controller = controller;
	}

	@Override
	public final void execute3() {
			switch (mode) {
				case 0:
					ListContainer pick = screen.itemList;
					int stepIndex = pick.getSelectedIndex();
					// diff check
					if (stepIndex >= 0 && game.getCurrentState() != null) {
						// List positions serve both as indexes into ProgressStep.allSteps and as
						// slot ordinals, so each list's order must match that array.
						if (stepIndex != game.getCurrentState().hpSlot.ordinal()) {
							// set step
							game.getStepper().setViewStep(ProgressStep.allSteps[pick.getSelectedIndex()]);
							// submit updates
							game.getStepper().commit();
							// finally notify
							controller.editor.refreshEditor();
						}
					}
				break;
				case 1:
					ListContainer pick2 = (ItemPlaceholder) screen.researchBar;
					int stepIndex2 = pick2.getSelectedIndex();
					// diff check
					if (stepIndex2 >= 0 && game.getCurrentState() != null) {
						// Only this path also needs a player, and it reports TAG_125 before
						// changing the step.
						if (stepIndex2 != game.getCurrentState().attackSlot.ordinal() && game.getPlayer() != null) {
							// remember change
							ActionHandler.reportTag(Tags.TAG_125, null);
							// set step
							game.getStepper().setExportStep(ProgressStep.allSteps[pick2.getSelectedIndex()]);
							// submit updates
							game.getStepper().commit();
							// finally notify
							controller.editor.refreshEditor();
						}
					}
				break;
				default:
					ListContainer pick3 = (ItemPlaceholder) screen.timeBar;
					int stepIndex3 = pick3.getSelectedIndex();
					// diff check
					if (stepIndex3 >= 0 && game.getCurrentState() != null) {
						if (stepIndex3 != game.getCurrentState().defenseSlot.ordinal()) {
							// set step
							game.getStepper().setImportStep(ProgressStep.allSteps[pick3.getSelectedIndex()]);
							// submit updates
							game.getStepper().commit();
							// finally notify
							controller.editor.refreshEditor();
						}
					}
				break;
			}
	}

}
