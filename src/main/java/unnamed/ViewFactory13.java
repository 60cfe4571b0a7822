/*
 * Factory whose create builds a ColorPaletteEditor from the given resolver and null.
 */
package unnamed;

public final class ViewFactory13 extends TypeProvider2 {
	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		return new ColorPaletteEditor(resolver, null);
	}

	public ViewFactory13(byte mode) {
		super(mode);
	}
}
