package unnamed;

/**
 * The highlighted send and cancel buttons of the diplomacy message panel.
 */
public class ButtonStub extends HighlightButton {

	public ButtonStub(String text) {
		super(text);
	}

	public ButtonStub(String text, ImageDrawable icon, boolean highlighted) {
		super(text, icon, highlighted);
	}
}
