/*
 * Runs one of three editor jobs chosen by mode, either when execute is called directly or when
 * setState reports a release. Mode 0 shows only the target child of a palette editor's layout
 * group and clears its picker and cached rows. Mode 1 submits a layer toggle for the selected
 * balloon. Any other mode submits a frame flag action built from the board's sprites.
 */
package unnamed;

public final class CommandTask2 extends DrawableFactory implements Callback5
{
	public final byte mode;

	public final Object source;
	public final Content target;

	@Override
	public final void execute() {
		switch (mode) {
			case 0: {
				ColorPaletteEditor editor = (ColorPaletteEditor)source;
				WidgetBinder picker = editor.colorPicker;
				// The picker, root panel, last row and header are reset inside the loop, once per
				// child, so with an empty group none of them is touched.
				for (int i = 0; i < editor.layoutGroup.children.size; ++i) {
					Content r = editor.layoutGroup.getChild(i);
					r.setVisibility(r == (FlowLayoutBase)target ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					picker.setCount(0);
					picker.setGrid(null);
					editor.rootPanel = null;
					editor.lastRow = null;
					editor.headerBox.setVisibility(Visibility.INVISIBLE);
				}
				break;
			}
			case 1: {
				CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel)source;
				panel.model.submit(new LayerToggleCommand(panel.model.getDocument().comicSource,
					panel.model.selectedBalloon, ((ActionEnabler)target).checked, (byte)1));
				break;
			}
			default: {
				MapHost board = ((InterpolationPanel)source).editor;
				// An unchecked enabler gives index 16 and a checked one gives 0, with 16 passed
				// alongside as the second argument.
				int index = !((ActionEnabler)target).checked ? 16 : 0;
				TintedSprite[] sprites = board.getSprites();
				board.submit(new FrameFlagAction(board.getDocument().movieSource, index, 16, sprites));
				break;
			}
		}
	}

	/** Used as a button action: a release runs the same job as the listener. */
	@Override
	public final void update() {
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		// Only a release (pressed false) runs execute; a press does nothing.
		if (!pressed) {
			execute();
		}
	}

	public CommandTask2(Object action, Content r, byte b) {
		mode = b;
		source = action;
		target = r;
	}
}
