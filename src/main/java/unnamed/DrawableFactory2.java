/*
 * Factory tagged with byte 19 whose create builds a ProfileHeaderScreen for the host around the
 * stored TileLayout.
 */
package unnamed;

public final class DrawableFactory2 extends TypeProvider2 {
	public final TileLayout config;

	public DrawableFactory2(TileLayout content) {
		super((byte) 19);
		this.config = content;
	}

	@Override
	public DelegatingWrapper create(Context4 componentHost) {
		return new ProfileHeaderScreen(componentHost, config);
	}
}
