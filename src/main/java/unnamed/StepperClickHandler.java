package unnamed;

/**
 * The two buttons of a stepper: a release of kind 0 steps the value down and kind 1
 * steps it up, never past 0 or the stepper's maximum; the buttons are then enabled again to match.
 */
public final class StepperClickHandler implements Callback5 {
	public final StepperScreen owner;
	public final byte kind;

	public StepperClickHandler(StepperScreen owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		if (pressed) {
			return;
		}
		if (this.kind == 0) {
			if (owner.currentValue > 0) {
				owner.currentValue--;
			}
		} else if (owner.currentValue < owner.maxValue) {
			owner.currentValue++;
		}
		owner.updateButtonStates();
	}
}
