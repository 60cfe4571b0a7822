/*
 * Delegating wrapper of a given kind carrying scroll offsets and left/right scroll-availability
 * flags.
 */
package unnamed;

public final class ScrollableState extends DelegatingWrapper {
	public int offsetX;
	public int offsetY;
	public boolean canScrollLeft;
	public boolean canScrollRight;

	public ScrollableState(byte kind) {
		super(kind);
	}
}
