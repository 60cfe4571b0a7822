package unnamed;

/**
 * The column of an editor side panel: the item list on top, taking the height the others leave,
 * then a separator line and the toolbar row. Kind tells which panel built it: 1 audio data, 2
 * balloons, 3 layers.
 */
public class ContentGroup extends BoxLayoutPanel {
	public final byte kind;

	public ContentGroup(Content[] children, byte kind) {
		super(Orientation.VERTICAL, children.length);
		this.kind = kind;
		for (int i = 0; i < children.length; i++) {
			// Only the list grows; the separator and toolbar keep their own height.
			addChild(children[i], i == 0);
		}
	}
}
