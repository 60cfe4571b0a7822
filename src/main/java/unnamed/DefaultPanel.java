/*
 * Slider panel that uses a fixed default color unless one is passed; its content may be null.
 */
package unnamed;

public final class DefaultPanel extends SliderPanel {

	public DefaultPanel() {
		super(184549375, null);
	}
	public DefaultPanel(Element2 content) {
		super(184549375, content);
	}
	public DefaultPanel(int color, Element2 content) {
		super(color, content);
	}

}
