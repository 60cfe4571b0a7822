package unnamed;

/**
 * A content marked with a guide tag (Tags): the guided flow finds a widget by its tag and points
 * its hint at it from the given side, shifted by offsetX and offsetY pixels. The box itself lays
 * out and draws its child unchanged.
 */
public class TaggedAnchor extends Wrapper {
	public final IntTag tag;
	public final CompassDirection side;
	public final int offsetX;
	public final int offsetY;

	public TaggedAnchor(IntTag tag, Content content, CompassDirection side, int offsetX, int offsetY) {
		super(content);
		this.tag = tag;
		this.side = side;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/** A tagged content whose hint comes from below with no shift (the side withHotkeyAt is given as well). */
	public TaggedAnchor(IntTag tag, Content content) {
		this(tag, content, CompassDirection.SOUTH, 0, 0);
	}

	/** True when this box carries the tag (tags with the same number are equal). */
	public final boolean hasTag(IntTag other) {
		return this.tag.equals(other);
	}
}
