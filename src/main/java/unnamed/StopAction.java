/*
 * Action on an AI runner screen whose mode picks what perform does. In mode 0, if the rounds
 * dropdown is already disabled, it disables the run button and sets busy under the screen's lock.
 * Otherwise it disables the dropdown, relabels the run button Stop, enables saving and schedules a
 * DispatchTask. Every other mode disables saving and sets paused under the same lock.
 */
package unnamed;

public final class StopAction extends BaseAction implements Refreshable5 {
	
	public final AiRunnerScreen owner;
	public final byte mode;
	public StopAction(AiRunnerScreen owner, byte mode) {
		super();
		this.mode = mode;
		this.owner = owner;
	}
	
	/**
	 * Runs the action as a close listener: mode 24, the AI runner dialog's close, takes the
	 * default branch, which disables saving and pauses the run.
	 */
	public final void refresh() {
		this.perform();
	}

	@Override
	public final void perform() {
		switch (this.mode) {
		case 0:
			if (this.owner.roundsDropdown.enabledState == Enabled.DISABLED) {
				this.owner.runButton.setEnabledState(Enabled.DISABLED);
				Object lock = this.owner.lock;
				synchronized (lock) {
					this.owner.busy = true;
				}
			} else {
				this.owner.roundsDropdown.setEnabledState(Enabled.DISABLED);
				String stopText = LogSettings.logger.localize("Stop[i18n]: Stop");
				this.owner.runButton.setText(stopText);
				{
					Button saveButton = this.owner.saveButton;
					saveButton.setEnabledState(Enabled.ENABLED);
					DispatchTask task = new DispatchTask(this, (byte)17);
					PlatformBase context = GameContext.getInstance();
					context.schedule(task, SizeLevel.STD);
				}
			}
			break;
		default:
			this.owner.saveButton.setEnabledState(Enabled.DISABLED);
			Object lock = this.owner.lock;
			synchronized (lock) {
				this.owner.paused = true;
			}
		}
	}
}
