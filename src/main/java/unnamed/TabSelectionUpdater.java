package unnamed;

/**
 * Action bound to a nation overview panel; mode 0 applies the income list's selection through
 * setStep, any other mode applies the rows list's selection through setStepDirect.
 */
public final class TabSelectionUpdater implements Task2 {
	public final ViewHost game;
	public final NationOverviewPanel context;
	public final byte mode;
	public final ModelUpdater controller;

	public TabSelectionUpdater(NationOverviewPanel panel, ViewHost game, ModelUpdater controller, byte mode) {
		this.mode = mode;
		this.context = panel;
		this.game = game;
		this.controller = controller;
	}

	@Override
	public final void execute3() {
		switch (mode) {
		case 0: {
			ListContainer selector = (ItemPlaceholder) context.model;
			int index = selector.getSelectedIndex();
			// Apply the selected step only when it differs from the active player's current one.
			if (index >= 0 && game.getActivePlayer() != null && index != game.getActivePlayer().moveSlot.ordinal()) {
				// The selected index is used directly as an index into ProgressStep.allSteps, so
				// list rows must follow that array's order.
				game.getStepper().recordTickEvent(ProgressStep.allSteps[selector.getSelectedIndex()]);
				game.getStepper().refresh();
				controller.editor.notifyChanged();
			}
		}
		return;
		// Every mode other than 0 lands here.
		default: {
			ListContainer selector = (ItemPlaceholder) context.target;
			int index = selector.getSelectedIndex();
			// Apply the selected step only when it differs from the active player's current one.
			if (index >= 0 && game.getActivePlayer() != null && index != game.getActivePlayer().tradeSlot.ordinal()) {
				game.getStepper().setStepDirect(ProgressStep.allSteps[selector.getSelectedIndex()]);
				game.getStepper().refresh();
				controller.editor.notifyChanged();
			}
		}
		return;
		}
	}
}
