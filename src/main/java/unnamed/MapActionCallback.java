package unnamed;

/**
 * The link from a map browser back to the panel that shows it (kind 24): the play buttons of the
 * browser's category rows read the panel as picker and open their download page through the
 * panel's payload (MultiActionCallback kind 14).
 */
public final class MapActionCallback {
	public final byte kind;
	/** The panel that shows the browser; its payload is the menu's dispatcher. */
	public final ConfigPanel2 picker;

	public MapActionCallback(ConfigPanel2 picker, byte kind) {
		this.kind = kind;
		this.picker = picker;
	}
}
