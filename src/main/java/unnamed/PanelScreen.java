/*
 * Screen of kind 9 on the shared dictionary whose root view is a vertical box spaced 32; HELPER is
 * a kind-0 factory.
 */
package unnamed;

public final class PanelScreen extends CoinsScreenBase {

	public PanelScreen() {
		super(MarkupText.dictionary, (byte) 9);
	}

	public static final ScreenFactory5 HELPER = new ScreenFactory5((byte) 0);
	public final BoxLayoutPanel panel = UiFactory.createVerticalBoxSpaced(32);

	@Override
	public final Content getRootView() {
		return panel;
	}
}
