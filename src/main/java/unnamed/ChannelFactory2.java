/*
 * Factory under a given byte id whose create builds an EnrollmentPanel with no tile layout.
 */
package unnamed;

public final class ChannelFactory2 extends TypedRecord2 {

	public ChannelFactory2(byte id) {
		super(id);
	}

	@Override
	public final DelegatingWrapper create(Context4 ctx) {
		return new EnrollmentPanel(ctx, (TileLayout)null);
	}
}
