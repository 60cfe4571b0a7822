/*
 * Pairs a category with a map texture in a KeyValuePair and passes it to ComparableHolder2.
 */
package unnamed;

public final class LayerWrapper extends ComparableHolder2 {

	public static final TypeCodec2 DEFAULT = new TypeCodec2((byte) 15);

	public LayerWrapper(final Category category, final MapTexture imagekey) {
		super(new KeyValuePair(category, imagekey));
	}
}
