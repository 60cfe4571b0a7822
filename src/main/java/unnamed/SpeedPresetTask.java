package unnamed;

/**
 * A preset button of the map zoom panel: a release sets the stepper and the selected
 * board's zoom to the preset (kind 0 50%, 1 100%, 2 400%, 3 800%).
 */
public final class SpeedPresetTask implements Callback5 {
	public final MapZoomPanel owner;
	public final byte kind;

	public SpeedPresetTask(MapZoomPanel owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	/** The preset in percent that this button sets. */
	public final int percent() {
		switch (kind) {
			case 0:
				return 50;
			case 1:
				return 100;
			case 2:
				return 400;
			default:
				return 800;
		}
	}

	@Override
	public final void update() {
		// A reset to the normal look changes nothing; only a release sets the zoom.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		if (!pressed) {
			MapHost board = owner.selectedGroup;
			// Without a board (the editor shows its own controller) there is nothing to zoom.
			if (board != null) {
				int percent = percent();
				owner.zoomField.setStep(percent);
				board.zoom = percent / 100f;
			}
		}
	}
}
