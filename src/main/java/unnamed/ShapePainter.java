package unnamed;

/**
 * The filled box of a button face: it fills the rectangle it is drawn into with one packed ARGB
 * colour. The button wraps it in OffsetWrapper layers, which tint it per state.
 */
public final class ShapePainter extends FillPainter {

	public ShapePainter(int color) {
		super(color);
	}
}
