package unnamed;

/**
 * Action item carrying the vibrate label.
 */
public final class VibrateAction implements ActionItem {

	public static final TextNode VIBRATE_LABEL = new TextNode("Vibrate[i18n]: Vibrate", (byte)5);
}
