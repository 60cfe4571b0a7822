/*
 * Reports one measure of a dialog controller as an offset, chosen by kind. Kind 0 gives 64 for a
 * landscape controller that is not a large screen and 0 otherwise, kind 1 gives the controller's
 * width, and any other kind its height.
 */
package unnamed;

public final class DialogMetric extends GameContext {
	public final byte kind;
	public final DialogController controller;

	@Override
	public final int getOffset() {
		byte kind = this.kind;
		DialogController controller = this.controller;
		int spacing;
		switch(kind) {
		case 0:
			if(controller.landscape && !controller.isLargeScreen()) {
				spacing = 64;
			} else {
				spacing = 0;
			}
		break;
		case 1:
			spacing = controller.getWidth();
		break;
		default:
			spacing = controller.getHeight();
		}

		return spacing;
	}

	public DialogMetric(DialogController controller, byte kind) {
		this.kind = kind;
		this.controller = controller;
	}
}
