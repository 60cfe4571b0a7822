package unnamed;

/**
 * A content marked with a guide tag (Tags): the guided flow finds a widget by its tag and points
 * its hint at it from the given side, shifted by offsetX and offsetY pixels. The box itself lays
 * out and draws its child unchanged; a child given as a plain Element2 must be a Content.
 */
public class TaggedAnchor extends Wrapper {
	public final IntTag tag;
	public final CompassDirection side;
	public final int offsetX;
	public final int offsetY;
	/**
	 * Whether the hint's point moves with the content (set for the scrolled and zoomed map, where a
	 * step gives its point in map coordinates: RuleSet.putRange), and the object that places such a
	 * point in the content (the map view's TaggedHandler); null and false for a plain anchor.
	 */
	public final boolean followsContent;
	public final Object locator;

	public TaggedAnchor(IntTag tag, Element2 content, CompassDirection side, int offsetX, int offsetY) {
		super((Content) content);
		this.tag = tag;
		this.side = side;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.followsContent = false;
		this.locator = null;
	}

	/** A tagged content whose hint point may follow the content, placed by the locator given. */
	public TaggedAnchor(IntTag tag, Element2 content, boolean followsContent, CompassDirection side, int offsetX, int offsetY, Object locator) {
		super((Content) content);
		this.tag = tag;
		this.side = side;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.followsContent = followsContent;
		this.locator = locator;
	}

	/** A tagged content whose hint comes from below with no shift (a dialog's hotkey button is tagged so too). */
	public TaggedAnchor(IntTag tag, Element2 content) {
		this(tag, content, CompassDirection.SOUTH, 0, 0);
	}
}
