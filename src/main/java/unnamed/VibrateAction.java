/*
 * Reports a fixed shared text node, built with kind 5, as its type.
 */
package unnamed;

public final class VibrateAction implements HasType {

	public static final TextNode VIBRATE_LABEL = new TextNode("Vibrate[i18n]: Vibrate", (byte)5);

	@Override
	public final TextNode getType() {
		return VIBRATE_LABEL;
	}
}
