/*
 * Handles the chosen button of a dialog with two SelectBoxes. On index 0 it multiplies each box's
 * selected index by size and applies a LayerEditAction with the two results to the target
 * document. The action has kind 6 for variant 0, where the screen is an InsertBlankDialog, and
 * kind 7 otherwise, where it is a CutFramesAction. Every index dismisses the panel, and refresh
 * does nothing.
 */
package unnamed;

public final class SliderEventHandler implements ValueListener3 {

	public final byte variant;

	public final CoinsScreenBase screen;
	public final SelectBox firstBox, secondBox;
	public final int size;
	public final ParentPanel panel;

	public SliderEventHandler(CoinsScreenBase screen, SelectBox firstBox, int size, SelectBox secondBox, ParentPanel panel, byte variant) {
		this.variant = variant;
		this.screen = screen;
		this.firstBox = firstBox;
		this.size = size;
		this.secondBox = secondBox;
		this.panel = panel;
	}

	private final void noAction() {}

	private final void noOtherAction() {}

	@Override
	public final void refresh() {
		switch (variant) {
			case 0: {
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public final void onIndex(int index) {
		switch (variant) {
			case 0: {
				if (index == 0) {
					// For example, with size 5 and selections 2 and 4, first = 10 and second = 20.
					int first = firstBox.selectedIndex * size, second = secondBox.selectedIndex * size;
					// The screen must be an InsertBlankDialog here, or the cast throws.
					Consumer2 target = (Consumer2) ((PageLauncher) ((InsertBlankDialog) screen).track.value).payload;
					if (target != null) target.document.apply(new LayerEditAction(first, (byte) 6, second));
				}
				// The panel is dismissed even when no edit was applied because the payload was
				// null or another index was chosen.
				panel.dismiss();
				break;
			}
			default: {
				if (index == 0) {
					int first = firstBox.selectedIndex * size, second = secondBox.selectedIndex * size;
					// For this variant the screen must be a CutFramesAction.
					Consumer2 target = (Consumer2) ((PageLauncher) ((CutFramesAction) screen).selection.value).payload;
					if (target != null) target.document.apply(new LayerEditAction(first, (byte) 7, second));
				}
				panel.dismiss();
			}
		}
	}

}
